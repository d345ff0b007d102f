/*
 * Wires LoginActivity's views: it looks up the remember-password box and seven clickable views in
 * the given source, and routes each click to target.doClick, which switches on the view id. The
 * clickable views are kept in fields so unbind can detach their listeners later. unbind is meant
 * to run once; it drops every listener and reference, and a second call throws.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View viewBtnLogin;

  private View viewTvRegister;

  private View viewTvForgetPwd;

  private View viewLlWeibo;

  private View viewLlQq;

  private View viewIvBack;

  private View viewLlWechat;

  /**
   * findRequiredView and findRequiredViewAsType throw if a view is absent from the layout, and the
   * quoted text names the field or method that needed it. The single local view is reused for each
   * lookup.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.cbPwd = finder.findRequiredViewAsType(source, R.id.cb_remember_pwd, "field 'cbPwd'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.btn_login, "method 'doClick'");
    viewBtnLogin = view;
    // DebouncingOnClickListener drops a click that comes too soon after one it accepted, so a fast
    // double tap does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'doClick'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'doClick'");
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weibo, "method 'doClick'");
    viewLlWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qq, "method 'doClick'");
    viewLlQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'doClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wechat, "method 'doClick'");
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbPwd = null;

    // Listeners are removed before the fields are nulled, so the views stop holding the anonymous
    // listeners and, through them, the activity.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewLlWeibo.setOnClickListener(null);
    viewLlWeibo = null;
    viewLlQq.setOnClickListener(null);
    viewLlQq = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;

    this.target = null;
  }
}
