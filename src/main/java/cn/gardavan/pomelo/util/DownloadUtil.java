/*
 * Downloads a url with one shared OkHttp client and streams the body into a file on external
 * storage, reporting progress, success or failure through a listener. get() lazily creates the
 * single instance. download() enqueues an asynchronous call whose callback names the file after
 * the url's last path segment, creates the folder if needed and writes in 8 KB chunks. A write
 * failure deletes the partial file. Success is reported only after both streams are closed.
 */
package cn.gardavan.pomelo.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a folder of the external storage. The listener is called on the download
 * thread.
 */
public class DownloadUtil {
    private static DownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient();

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /** Percent done, 0-100. */
        void onDownloading(int progress);

        void onDownloadFailed();
    }

    private DownloadUtil() {
    }

    /**
     * Synchronized so two threads calling it first at the same moment can't create two instances.
     */
    public static synchronized DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    /**
     * Saves url as saveDir/(its last path part) on the external storage.
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(Environment.getExternalStorageDirectory(), saveDir);
                // Everything after the last '/' becomes the file name; for example,
                // ".../img/photo.jpg" saves as photo.jpg.
                File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
                try (ResponseBody body = response.body()) {
                    // An HTTP error status or a folder that can't be created is turned into an
                    // IOException, so it goes through the same cleanup and failure path as a read
                    // or write error.
                    if (!response.isSuccessful() || (!dir.isDirectory() && !dir.mkdirs())) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // contentLength is -1 when the server sends no length, so progress is
                            // only reported when the total is known. For example, 4096 of 16384
                            // bytes reports 25.
                            if (total > 0) {
                                listener.onDownloading((int) (done * 100 / total));
                            }
                        }
                    }
                } catch (IOException e) {
                    // Removes a partly written file before failure is reported.
                    file.delete();
                    listener.onDownloadFailed();
                    return;
                }
                listener.onDownloadSuccess(file);
            }
        });
    }
}
