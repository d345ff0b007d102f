package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class PersonSelfActivity_ViewBinding<T extends PersonSelfActivity> implements Unbinder {
  protected T target;

  private View view2131624345;

  private View view2131624344;

  private View view2131624343;

  private View view2131624327;

  private View view2131624329;

  private View view2131624182;

  /**
   * findRequiredView makes a layout missing any of these ids fail at bind time rather than later
   * on a click.
   */
  public PersonSelfActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.btn_chat, "method 'doClick'");
    view2131624345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_concern, "method 'doClick'");
    view2131624344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_signal, "method 'doClick'");
    view2131624343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_concerns, "method 'doClick'");
    view2131624327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fans, "method 'doClick'");
    view2131624329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_menu, "method 'doClick'");
    view2131624182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  /**
   * A second call throws, because target is nulled at the end. Each listener is removed before its
   * view reference is dropped, so no listener keeps the activity reachable.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    view2131624345.setOnClickListener(null);
    view2131624345 = null;
    view2131624344.setOnClickListener(null);
    view2131624344 = null;
    view2131624343.setOnClickListener(null);
    view2131624343 = null;
    view2131624327.setOnClickListener(null);
    view2131624327 = null;
    view2131624329.setOnClickListener(null);
    view2131624329 = null;
    view2131624182.setOnClickListener(null);
    view2131624182 = null;

    this.target = null;
  }
}
