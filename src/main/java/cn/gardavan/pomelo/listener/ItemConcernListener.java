/*
 * Callback for the concern action on the item at a position.
 */
package cn.gardavan.pomelo.listener;

import android.view.View;

public interface ItemConcernListener {
    void concern(View view, int postion);
}
