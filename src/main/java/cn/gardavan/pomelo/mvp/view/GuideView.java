/*
 * A screen view with no fields of its own; attaching only runs the BaseView attach step.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.view.View;

import cn.gardavan.pomelo.base.view.BaseView;

public class GuideView extends BaseView{

    public GuideView() {

    }

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);

    }
}
