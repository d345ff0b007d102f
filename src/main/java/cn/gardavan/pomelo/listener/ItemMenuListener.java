/*
 * Callback for a menu action on the item at a position.
 */
package cn.gardavan.pomelo.listener;

import android.view.View;

public interface ItemMenuListener {

    void onMenu(View view, int postion);
}
