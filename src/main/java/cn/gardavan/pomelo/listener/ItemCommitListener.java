/*
 * Callback that submits comment text for the item at a position.
 */
package cn.gardavan.pomelo.listener;

import android.view.View;

public interface ItemCommitListener {
    void commit(View v, int position, String comment);
}
