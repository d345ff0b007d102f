/*
 * Runs a fixed start-up sequence for each screen. It reads the stored user fields, sets the
 * subclass's layout and binds its views. It then creates the view delegate and the model from the
 * type arguments in the subclass's declaration and attaches both. Finally it prepares the login
 * and share dialogs and calls onAttach, so subclasses can rely on all of these being set. The
 * share dialog forwards a choice to the last ShareListener set, and does nothing when none is set.
 * newInstance and createLoginDialog are also used by PresenterFragment.
 */
package cn.gardavan.pomelo.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.reflect.ParameterizedType;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.gardavan.pomelo.base.model.IModel;
import cn.gardavan.pomelo.base.view.BaseView;
import cn.gardavan.pomelo.listener.ShareListener;
import cn.gardavan.pomelo.mvp.presenter.activity.LoginActivity;
import cn.gardavan.pomelo.util.PreferenceHelper;

/**
 * Base of the screens: the layout, the view delegate V and the model M named by the subclass,
 * the logged-in user, the login and share dialogs. Subclasses do their work in onAttach.
 */
public abstract class PresenterActivity<V extends BaseView, M extends IModel> extends RxAppCompatActivity {
    protected V view;
    protected M model;
    protected Context mContext;
    protected String userId;
    protected String nickName;
    protected String photo;
    protected String tag;
    protected Dialog loginDialog;
    protected Dialog shareDialog;
    private ShareListener shareListener;
    private Unbinder unbinder;

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        tag = getClass().getSimpleName();
        // Read once per creation, so a login or logout elsewhere does not update a screen that is
        // already open.
        userId = PreferenceHelper.getString("userId", "");
        nickName = PreferenceHelper.getString("nickname", "");
        photo = PreferenceHelper.getString("headPhoto", "");
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
        // Indexes 0 and 1 follow the order of <V, M>. The subclass must name both types in its own
        // extends clause.
        view = newInstance(this, 0);
        model = newInstance(this, 1);
        // The first child of the content frame is the root of the layout set above, so
        // setContentView must run before this line.
        view.onAttachView(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        model.onAttach();
        loginDialog = createLoginDialog(this);
        shareDialog = new AlertDialog.Builder(this)
                .setItems(new String[]{"微信", "朋友圈", "QQ", "微博"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (shareListener == null) {
                            return;
                        }
                        // which is the index of the tapped row: 0 calls shareToWechat, 1
                        // shareToFriendCircle, 2 shareToQQ, and any other value shareToWeibo.
                        switch (which) {
                            case 0:
                                shareListener.shareToWechat();
                                break;
                            case 1:
                                shareListener.shareToFriendCircle();
                                break;
                            case 2:
                                shareListener.shareToQQ();
                                break;
                            default:
                                shareListener.shareToWeibo();
                                break;
                        }
                    }
                })
                .create();
        // Called last, so subclass code runs after view, model and both dialogs exist.
        onAttach();
    }

    protected void onAttach() {
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the ButterKnife references to the views before the activity is torn
        // down.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Replaces any earlier listener. The dialog reads it only when a row is tapped, so it can be
     * set at any time after onCreate.
     */
    public void setShareListner(ShareListener listener) {
        this.shareListener = listener;
    }

    public void hideSoftKeyBord(View v) {
        // v only supplies the window token, so any view in this window works.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Shown to a guest on an action that needs an account; leads to the login screen.
     */
    static Dialog createLoginDialog(final Context context) {
        // Built but not shown; callers show it. The given context starts LoginActivity, so a
        // fragment passes its host activity.
        return new AlertDialog.Builder(context)
                .setMessage("请先登录")
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    /**
     * Creates the type argument at index (0 the view, 1 the model) of the presenter's superclass.
     */
    @SuppressWarnings("unchecked")
    static <T> T newInstance(Object presenter, int index) {
        try {
            // V and M need a public no-argument constructor. Any reflection failure, including a
            // superclass without type arguments, is rethrown as IllegalStateException and fails
            // screen creation.
            Class<T> type = (Class<T>) ((ParameterizedType) presenter.getClass().getGenericSuperclass()).getActualTypeArguments()[index];
            return type.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
