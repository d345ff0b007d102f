package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

/**
 * Binds RegisterActivity's toolbar, gender group and agreement text, and sends clicks on ten views
 * to target.doClick(View). unbind() reverses all of it and may run only once.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View view2131624179;

  private View view2131624355;

  private View view2131624349;

  private View view2131624227;

  private View view2131624226;

  private View view2131624358;

  private View view2131624357;

  private View view2131624605;

  private View view2131624606;

  private View view2131624604;

  /**
   * Every id here is looked up with findRequired*, so the layout bound to source must contain all
   * of them or binding fails.
   */
  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rgGender = finder.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.tvAgreement = finder.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    View view;
    // Each clickable view is kept in its own field so that unbind() can detach its listener later.
    view = finder.findRequiredView(source, R.id.btn_code, "method 'doClick'");
    view2131624179 = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // re-enables it, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'doClick'");
    view2131624355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_eye, "method 'doClick'");
    view2131624349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_start, "method 'doClick'");
    view2131624227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_birth, "method 'doClick'");
    view2131624226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_female, "method 'doClick'");
    view2131624358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_male, "method 'doClick'");
    view2131624357 = view;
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
    // The binding can be used once. target is cleared at the end, so a second unbind() throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rgGender = null;
    target.tvAgreement = null;

    // Listeners are detached before the references are dropped. Otherwise a view that outlives the
    // binding keeps the activity reachable through the anonymous listener.
    view2131624179.setOnClickListener(null);
    view2131624179 = null;
    view2131624355.setOnClickListener(null);
    view2131624355 = null;
    view2131624349.setOnClickListener(null);
    view2131624349 = null;
    view2131624227.setOnClickListener(null);
    view2131624227 = null;
    view2131624226.setOnClickListener(null);
    view2131624226 = null;
    view2131624358.setOnClickListener(null);
    view2131624358 = null;
    view2131624357.setOnClickListener(null);
    view2131624357 = null;
    view2131624605.setOnClickListener(null);
    view2131624605 = null;
    view2131624606.setOnClickListener(null);
    view2131624606 = null;
    view2131624604.setOnClickListener(null);
    view2131624604 = null;

    // This is cleared last so that the guard above catches a repeated unbind().
    this.target = null;
  }
}
