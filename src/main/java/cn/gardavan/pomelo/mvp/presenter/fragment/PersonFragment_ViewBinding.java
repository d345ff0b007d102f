package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

/**
 * Each clicked view is held so that unbind can detach its listener. Target is cleared last.
 */
public class PersonFragment_ViewBinding<T extends PersonFragment> implements Unbinder {
  protected T target;

  private View view2131624472;

  private View view2131624255;

  private View view2131624474;

  private View view2131624478;

  private View view2131624477;

  private View view2131624475;

  private View view2131624329;

  private View view2131624481;

  private View view2131624233;

  private View view2131624482;

  private View view2131624484;

  private View view2131624487;

  public PersonFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if an id is absent from source, so every id listed on doClick's
    // @OnClick must exist in the layout. All twelve views call the same doClick, which switches on
    // the view id.
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'doClick'");
    view2131624472 = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap cannot start an activity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sign, "method 'doClick'");
    view2131624255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_edit_info, "method 'doClick'");
    view2131624474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_integral, "method 'doClick'");
    view2131624478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_level, "method 'doClick'");
    view2131624477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_concern, "method 'doClick'");
    view2131624475 = view;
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
    view = finder.findRequiredView(source, R.id.tv_shop, "method 'doClick'");
    view2131624481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.civ_head_photo, "method 'doClick'");
    view2131624233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_visitors, "method 'doClick'");
    view2131624482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_visitor, "method 'doClick'");
    view2131624484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close_guide, "method 'doClick'");
    view2131624487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // fragment.
    view2131624472.setOnClickListener(null);
    view2131624472 = null;
    view2131624255.setOnClickListener(null);
    view2131624255 = null;
    view2131624474.setOnClickListener(null);
    view2131624474 = null;
    view2131624478.setOnClickListener(null);
    view2131624478 = null;
    view2131624477.setOnClickListener(null);
    view2131624477 = null;
    view2131624475.setOnClickListener(null);
    view2131624475 = null;
    view2131624329.setOnClickListener(null);
    view2131624329 = null;
    view2131624481.setOnClickListener(null);
    view2131624481 = null;
    view2131624233.setOnClickListener(null);
    view2131624233 = null;
    view2131624482.setOnClickListener(null);
    view2131624482 = null;
    view2131624484.setOnClickListener(null);
    view2131624484 = null;
    view2131624487.setOnClickListener(null);
    view2131624487 = null;

    this.target = null;
  }
}
