package cn.gardavan.pomelo.base.view;

import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the view delegates: binds the delegate's views and keeps the root view.
 */
public class BaseView implements IView {
    private View rootView;

    @Override
    public void onAttachView(@NonNull View view) {
        rootView = view;
        ButterKnife.bind(this, view);
    }

    public View getRootView() {
        return rootView;
    }
}
