/*
 * Callback for the start action on the item at a position.
 */
package cn.gardavan.pomelo.listener;

import android.view.View;

public interface ItemStartListener {
    void start(View view, int postion);
}
