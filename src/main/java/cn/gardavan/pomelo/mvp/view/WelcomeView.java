/*
 * Welcome screen view that adds nothing to BaseView; attaching only runs the base attach logic.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.view.View;

import cn.gardavan.pomelo.base.view.BaseView;

public class WelcomeView extends BaseView{
    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
    }
}
