/*
 * Callback for a user item click, with its position and selection state.
 */
package cn.gardavan.pomelo.listener;

import android.view.View;

public interface ItemClickUserListener {
    void onItemClickUser(View v, int postion, boolean isSelected);
}
