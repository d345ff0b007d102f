/*
 * Help screen view with no bound widgets; attaching just defers to BaseView's onAttachView without
 * further setup.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.view.View;

import cn.gardavan.pomelo.base.view.BaseView;

public class HelpView extends BaseView {

    public HelpView()
    {

    }

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
    }
}
