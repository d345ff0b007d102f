/*
 * Callback for a photo click, passing the view, position and image url.
 */
package cn.gardavan.pomelo.listener;

import android.view.View;

public interface ItemClickPhotoListener {
    void clickPhoto(View view, int postion, String url);
}
