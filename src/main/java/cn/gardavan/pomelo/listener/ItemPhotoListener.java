/*
 * Callback for a photo action on the item at a position.
 */
package cn.gardavan.pomelo.listener;

import android.view.View;

public interface ItemPhotoListener {
    void onItemPhoto(View view, int postion);
}
