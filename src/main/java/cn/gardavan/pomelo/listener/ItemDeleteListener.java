/*
 * Callback that asks to delete the item at the given position.
 */
package cn.gardavan.pomelo.listener;

import android.view.View;

public interface ItemDeleteListener {
    void delete(View view, int postion);
}
