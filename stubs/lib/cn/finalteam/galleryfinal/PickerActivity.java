// Stand-in for GalleryFinal's picker screens (GalleryFinal, not served by any registry here): a transparent activity that asks the system's picker or camera.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the system's image picker (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE, writing
 * into a new entry of the device's photos), copies the image into a local file and reports it to
 * GalleryFinal's callback.
 */
public class PickerActivity extends Activity {
    static final String EXTRA_MODE = "mode";
    static final String EXTRA_REQUEST_CODE = "request_code";
    static final int MODE_GALLERY = 0;
    static final int MODE_CAMERA = 1;

    private int requestCode;
    /** Where the camera writes the photo: a new entry of the device's photo collection. */
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0);
        boolean camera = getIntent().getIntExtra(EXTRA_MODE, MODE_GALLERY) == MODE_CAMERA;
        Intent intent;
        if (camera) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        if (intent.resolveActivity(getPackageManager()) == null || (camera && cameraUri == null)) {
            fail("no app to pick a photo with");
            return;
        }
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int code, int resultCode, Intent data) {
        super.onActivityResult(code, resultCode, data);
        if (resultCode != RESULT_OK) {
            fail("cancelled");
            return;
        }
        Uri uri = cameraUri != null ? cameraUri : data == null ? null : data.getData();
        File file;
        try {
            if (uri == null || (file = copy(uri)).length() == 0) {
                fail("no photo");
                return;
            }
        } catch (IOException e) {
            fail(e.getMessage());
            return;
        }
        PhotoInfo info = new PhotoInfo();
        info.setPhotoPath(file.getPath());
        List<PhotoInfo> list = new ArrayList<>();
        list.add(info);
        finish();
        if (GalleryFinal.callback != null) {
            GalleryFinal.callback.onHanlderSuccess(requestCode, list);
        }
    }

    /** Copies the picked image into the cache folder, named after its type. */
    private File copy(Uri uri) throws IOException {
        String type = getContentResolver().getType(uri);
        File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis()
                + ("image/png".equals(type) ? ".png" : ".jpg"));
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return file;
    }

    /** Reports a failure; an unused camera entry is removed. */
    private void fail(String message) {
        if (cameraUri != null) {
            getContentResolver().delete(cameraUri, null, null);
        }
        finish();
        if (GalleryFinal.callback != null) {
            GalleryFinal.callback.onHanlderFailure(requestCode, message);
        }
    }
}
