/*
 * Wires a RegisterActivity to its layout. The constructor looks up the toolbar, the gender radio
 * group and the agreement text into the activity's fields, then attaches click listeners to ten
 * views that all forward to the activity's single doClick(View). Each clickable view is kept in
 * its own field so unbind can detach its listener later. unbind may run once after construction:
 * it clears the activity's fields, removes every listener and nulls the target, so a second call
 * throws.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's listener; the same holds for the nine view fields
   * below.
   */
  private View viewBtnCode;

  private View viewBtnRegister;

  private View viewRlEye;

  private View viewBtnStart;

  private View viewIvBirth;

  private View viewRbFemale;

  private View viewRbMale;

  private View viewLlWeibo;

  private View viewLlQq;

  private View viewLlWechat;

  /**
   * finder searches source, such as the activity or its root view. The findRequired calls throw
   * when an id is absent, and the quoted text names the field or method in that message, so the
   * layout must contain every id used here.
   */
  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rgGender = finder.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.tvAgreement = finder.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    // One local is reused for each clickable view; its value is copied into the matching field
    // before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.btn_code, "method 'doClick'");
    viewBtnCode = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession; the activity
    // tells the ten views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'doClick'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_eye, "method 'doClick'");
    viewRlEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_start, "method 'doClick'");
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_birth, "method 'doClick'");
    viewIvBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_female, "method 'doClick'");
    viewRbFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_male, "method 'doClick'");
    viewRbMale = view;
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
    view = finder.findRequiredView(source, R.id.ll_wechat, "method 'doClick'");
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  /**
   * The null check comes first so a second call fails with a clear message instead of a
   * NullPointerException on the already cleared view fields.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rgGender = null;
    target.tvAgreement = null;

    // Removing the listener drops the anonymous class that holds target, so the view no longer
    // keeps the activity reachable.
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewRlEye.setOnClickListener(null);
    viewRlEye = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewIvBirth.setOnClickListener(null);
    viewIvBirth = null;
    viewRbFemale.setOnClickListener(null);
    viewRbFemale = null;
    viewRbMale.setOnClickListener(null);
    viewRbMale = null;
    viewLlWeibo.setOnClickListener(null);
    viewLlWeibo = null;
    viewLlQq.setOnClickListener(null);
    viewLlQq = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;

    // Clearing target last makes any later unbind call hit the IllegalStateException above.
    this.target = null;
  }
}
