/*
 * Screen view with no bound widgets of its own; attaching it runs only the BaseView behaviour.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.view.View;

import cn.gardavan.pomelo.base.view.BaseView;

public class MainView extends BaseView {

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
    }

}
