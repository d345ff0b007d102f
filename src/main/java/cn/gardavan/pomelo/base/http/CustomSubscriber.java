package cn.gardavan.pomelo.base.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.util.ToastUtil;

import rx.Subscriber;

/**
 * The screens' subscriber: shows a progress dialog while the request runs when asked to, and a
 * toast when it fails. Screens override onNext, and onFailure for their own failure handling.
 */
public class CustomSubscriber<T> extends Subscriber<T> {
    private final Context context;
    private final boolean showLoading;
    private ProgressDialog dialog;

    public CustomSubscriber(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    @Override
    public void onStart() {
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = ProgressDialog.show(context, null, context.getString(R.string.toast_loading), true, false);
        }
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        onFailure(e);
    }

    public void onFailure(Throwable e) {
        e.printStackTrace();
        if (context == null) return;
        ToastUtil.showToast(context, context.getString(R.string.toast_error_request));
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
