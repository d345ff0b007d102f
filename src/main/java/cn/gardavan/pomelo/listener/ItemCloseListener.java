/*
 * Callback fired to close the item at the given position.
 */
package cn.gardavan.pomelo.listener;

import android.view.View;

public interface ItemCloseListener {
    void close(View view, int postion);
}
