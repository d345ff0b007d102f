/*
 * Screen view without views of its own; attaching only runs the base class setup.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.view.View;

import cn.gardavan.pomelo.base.view.BaseView;

public class WXEntryView extends BaseView {

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);


    }
}
