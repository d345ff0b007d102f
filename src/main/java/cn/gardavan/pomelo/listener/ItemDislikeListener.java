/*
 * Callback for the dislike action on the item at a position.
 */
package cn.gardavan.pomelo.listener;

import android.view.View;

public interface ItemDislikeListener {
    void dislike(View view, int postion);
}
