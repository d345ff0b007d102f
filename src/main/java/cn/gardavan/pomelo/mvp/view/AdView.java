/*
 * Screen view with no widgets or logic of its own; attaching only runs BaseView's attach step.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.view.View;

import cn.gardavan.pomelo.base.view.BaseView;

public class AdView extends BaseView {
    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
    }
}
