package cn.gardavan.pomelo.mvp.presenter.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View view2131624223;

  private View view2131624286;

  private View view2131624285;

  private View view2131624605;

  private View view2131624606;

  private View view2131624194;

  private View view2131624604;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.cbPwd = finder.findRequiredViewAsType(source, R.id.cb_remember_pwd, "field 'cbPwd'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.btn_login, "method 'doClick'");
    view2131624223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'doClick'");
    view2131624286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'doClick'");
    view2131624285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weibo, "method 'doClick'");
    view2131624605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qq, "method 'doClick'");
    view2131624606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'doClick'");
    view2131624194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wechat, "method 'doClick'");
    view2131624604 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbPwd = null;

    view2131624223.setOnClickListener(null);
    view2131624223 = null;
    view2131624286.setOnClickListener(null);
    view2131624286 = null;
    view2131624285.setOnClickListener(null);
    view2131624285 = null;
    view2131624605.setOnClickListener(null);
    view2131624605 = null;
    view2131624606.setOnClickListener(null);
    view2131624606 = null;
    view2131624194.setOnClickListener(null);
    view2131624194 = null;
    view2131624604.setOnClickListener(null);
    view2131624604 = null;

    this.target = null;
  }
}
