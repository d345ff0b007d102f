/*
 * Hands a picture url to DownloadUtil with the Pictures folder as target. On success it asks the
 * media scanner to index the file and shows a toast naming its folder, and otherwise shows a
 * failure toast. The listener runs on the download thread, so both toasts are posted to a
 * main-looper Handler.
 */
package cn.gardavan.pomelo.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Saves a picture from its url into the phone's Pictures folder and adds it to the gallery.
 */
public final class DownLoadImgUtil {
    private DownLoadImgUtil() {
    }

    public static void donwloadImg(Context context, String url) {
        // The callbacks capture only the application context, so a download still running after
        // the calling screen closes doesn't hold that screen.
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        DownloadUtil.get().download(url, Environment.DIRECTORY_PICTURES, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final File file) {
                // Without this scan the file exists on disk but may not show in gallery apps until
                // a later scan.
                MediaScannerConnection.scanFile(app, new String[]{file.getPath()}, null, null);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(app, "图片已保存到" + file.getParent());
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(app, "保存失败");
                    }
                });
            }
        });
    }
}
