/*
 * Callback for a label click, giving the view, position and label id.
 */
package cn.gardavan.pomelo.listener;

import android.view.View;

public interface ItemClickLabelListener {

    void label(View v, int postion, int id);
}
