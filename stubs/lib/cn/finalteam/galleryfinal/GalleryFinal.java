// Stand-in for cn.finalteam.galleryfinal.GalleryFinal (GalleryFinal, not served by any registry here).
package cn.finalteam.galleryfinal;

import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

/**
 * Picks one photo from the system's image picker or takes one with the system's camera, and
 * hands back the path of a local copy. Needs init(CoreConfig) once, at application start.
 */
public class GalleryFinal {
    private static CoreConfig coreConfig;
    static OnHanlderResultCallback callback;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(PickerActivity.MODE_GALLERY, requestCode, callback);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(PickerActivity.MODE_CAMERA, requestCode, callback);
    }

    private static void open(int mode, int requestCode, OnHanlderResultCallback callback) {
        if (coreConfig == null) {
            throw new IllegalStateException("GalleryFinal.init was not called");
        }
        GalleryFinal.callback = callback;
        Intent intent = new Intent(coreConfig.context, PickerActivity.class)
                .putExtra(PickerActivity.EXTRA_MODE, mode)
                .putExtra(PickerActivity.EXTRA_REQUEST_CODE, requestCode)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        coreConfig.context.startActivity(intent);
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
