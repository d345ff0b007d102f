package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

// Generated code from Butter Knife. Do not modify!
public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  private View view2131624380;

  private View view2131624381;

  private View view2131624382;

  private View view2131624384;

  private View view2131624385;

  private View view2131624378;

  private View view2131624263;

  private View view2131624372;

  private View view2131624387;

  public SettingsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.rl_update_info, "method 'doClick'");
    view2131624372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about, "method 'doClick'");
    view2131624381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exit, "method 'doClick'");
    view2131624387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind_phone, "method 'doClick'");
    view2131624263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clear_cache, "method 'doClick'");
    view2131624378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_black_list, "method 'doClick'");
    view2131624380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_help, "method 'doClick'");
    view2131624384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feedback, "method 'doClick'");
    view2131624385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_update, "method 'doClick'");
    view2131624382 = view;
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

    target.toolbar = null;

    view2131624372.setOnClickListener(null);
    view2131624372 = null;
    view2131624381.setOnClickListener(null);
    view2131624381 = null;
    view2131624387.setOnClickListener(null);
    view2131624387 = null;
    view2131624263.setOnClickListener(null);
    view2131624263 = null;
    view2131624378.setOnClickListener(null);
    view2131624378 = null;
    view2131624380.setOnClickListener(null);
    view2131624380 = null;
    view2131624384.setOnClickListener(null);
    view2131624384 = null;
    view2131624385.setOnClickListener(null);
    view2131624385 = null;
    view2131624382.setOnClickListener(null);
    view2131624382 = null;

    this.target = null;
  }
}
