package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

/**
 * Binds the toolbar and app bar fields and routes clicks on six views to the single
 * target.doClick, which must tell them apart by view id. Each clicked view is kept in a field so
 * unbind can detach its listener.
 */
public class AltitudeDetailsActivity_ViewBinding<T extends AltitudeDetailsActivity> implements Unbinder {
  protected T target;

  private View view7f0b00aa;

  private View view7f0b02d8;

  private View view7f0b02da;


  private View view7f0b00ae;

  private View view7f0b006b;

  private View view7f0e0129;

  public AltitudeDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // Views bound only for clicks are fetched as plain View, so no type cast is checked for them.
    view = finder.findRequiredView(source, R.id.btn_comment, "method 'doClick'");
    view7f0b00aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_favorite, "method 'doClick'");
    view7f0b02d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_dis_favorite, "method 'doClick'");
    view7f0b02da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'doClick'");
    view7f0b00ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_concern, "method 'doClick'");
    view7f0b006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.civ_head_photo, "method 'doClick'");
    view7f0e0129 = view;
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
    // A second unbind throws, because target is set to null only at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.appBarLayout = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    view7f0b00aa.setOnClickListener(null);
    view7f0b00aa = null;
    view7f0b02d8.setOnClickListener(null);
    view7f0b02d8 = null;
    view7f0b02da.setOnClickListener(null);
    view7f0b02da = null;
    view7f0b00ae.setOnClickListener(null);
    view7f0b00ae = null;
    view7f0b006b.setOnClickListener(null);
    view7f0b006b = null;
    view7f0e0129.setOnClickListener(null);
    view7f0e0129 = null;

    this.target = null;
  }
}
