/*
 * Callback for the like action on the item at a position.
 */
package cn.gardavan.pomelo.listener;

import android.view.View;

public interface ItemLikeListener {

    void like(View view, int postion);
}
