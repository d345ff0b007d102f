/*
 * General item-click callback carrying the clicked view and its position.
 */
package cn.gardavan.pomelo.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int postion);
}
