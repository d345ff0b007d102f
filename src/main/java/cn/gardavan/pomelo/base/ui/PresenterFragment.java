/*
 * Repeats PresenterActivity's start-up sequence inside onCreateView. It inflates the layout, reads
 * the stored user fields and binds the views. It then builds the view delegate and model from the
 * fragment subclass's type arguments, attaches them, creates the login dialog, calls onAttach and
 * returns the root. There is no share dialog here. Views are unbound in onDestroyView, which ties
 * the binding to the view's lifetime rather than the fragment's.
 */
package cn.gardavan.pomelo.base.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.gardavan.pomelo.base.model.IModel;
import cn.gardavan.pomelo.base.view.BaseView;
import cn.gardavan.pomelo.util.PreferenceHelper;
import cn.gardavan.pomelo.util.ToastUtil;

/**
 * Base of the tabs and pages: the same template as PresenterActivity, on a fragment.
 */
public abstract class PresenterFragment<V extends BaseView, M extends IModel> extends RxFragment {
    protected V view;
    protected M model;
    protected Context mContext;
    protected Activity activity;
    protected String userId;
    protected String nickName;
    protected String headPhoto;
    protected Dialog loginDialog;
    private Unbinder unbinder;

    protected abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutResId(), container, false);
        // The host activity serves as the context for the login dialog and for showToast.
        activity = getActivity();
        mContext = activity;
        userId = PreferenceHelper.getString("userId", "");
        nickName = PreferenceHelper.getString("nickname", "");
        headPhoto = PreferenceHelper.getString("headPhoto", "");
        unbinder = ButterKnife.bind(this, root);
        // Passing this makes newInstance read the type arguments from the fragment subclass's
        // declaration.
        view = PresenterActivity.newInstance(this, 0);
        model = PresenterActivity.newInstance(this, 1);
        // The delegate is attached to the root just inflated, since getView() is not yet set while
        // onCreateView runs.
        view.onAttachView(root);
        model.onAttach();
        loginDialog = PresenterActivity.createLoginDialog(mContext);
        onAttach();
        return root;
    }

    protected void onAttach() {
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    public void showToast(String text) {
        ToastUtil.showToast(mContext, text);
    }
}
