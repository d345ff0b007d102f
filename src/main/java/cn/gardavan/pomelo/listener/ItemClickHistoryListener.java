/*
 * Callback fired when the history item at a position is clicked.
 */
package cn.gardavan.pomelo.listener;

import android.view.View;

public interface ItemClickHistoryListener {
    void onItemClickHistory(View v, int postion);
}
