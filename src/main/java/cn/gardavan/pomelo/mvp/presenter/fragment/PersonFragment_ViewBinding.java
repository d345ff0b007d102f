/*
 * Connects PersonFragment's doClick handler to twelve views. The constructor looks up each id in
 * source, keeps the view in a field, and sets a DebouncingOnClickListener that forwards the
 * clicked view to target.doClick. unbind reverses this by clearing every listener and view field
 * and then the target, so a second call throws IllegalStateException. Because findRequiredView is
 * used, a missing id fails at bind time with a message naming doClick.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class PersonFragment_ViewBinding<T extends PersonFragment> implements Unbinder {
  /**
   * The fragment that receives the clicks. unbind sets it to null, which also marks the bindings
   * as cleared.
   */
  protected T target;

  /**
   * Each view field keeps the looked-up view so that unbind can remove its listener later.
   */
  private View viewIvSetting;

  private View viewBtnSign;

  private View viewLlEditInfo;

  private View viewLlIntegral;

  private View viewLlLevel;

  private View viewLlConcern;

  private View viewLlFans;

  private View viewTvShop;

  private View viewCivHeadPhoto;

  private View viewLlVisitors;

  private View viewRvVisitor;

  private View viewIvCloseGuide;

  public PersonFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local variable is reused for every lookup; the field assignment after each lookup is
    // what unbind relies on.
    View view;
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'doClick'");
    viewIvSetting = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // rapid double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sign, "method 'doClick'");
    viewBtnSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_edit_info, "method 'doClick'");
    viewLlEditInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_integral, "method 'doClick'");
    viewLlIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_level, "method 'doClick'");
    viewLlLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_concern, "method 'doClick'");
    viewLlConcern = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fans, "method 'doClick'");
    viewLlFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop, "method 'doClick'");
    viewTvShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.civ_head_photo, "method 'doClick'");
    viewCivHeadPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Both visitor views forward to the same handler, which treats them as one case.
    view = finder.findRequiredView(source, R.id.ll_visitors, "method 'doClick'");
    viewLlVisitors = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_visitor, "method 'doClick'");
    viewRvVisitor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The close-guide icon goes through doClick as well, so it is also gated behind the userId
    // check there.
    view = finder.findRequiredView(source, R.id.iv_close_guide, "method 'doClick'");
    viewIvCloseGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag. It is null after the first unbind, so a repeat call fails
    // here before touching the now-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewBtnSign.setOnClickListener(null);
    viewBtnSign = null;
    viewLlEditInfo.setOnClickListener(null);
    viewLlEditInfo = null;
    viewLlIntegral.setOnClickListener(null);
    viewLlIntegral = null;
    viewLlLevel.setOnClickListener(null);
    viewLlLevel = null;
    viewLlConcern.setOnClickListener(null);
    viewLlConcern = null;
    viewLlFans.setOnClickListener(null);
    viewLlFans = null;
    viewTvShop.setOnClickListener(null);
    viewTvShop = null;
    viewCivHeadPhoto.setOnClickListener(null);
    viewCivHeadPhoto = null;
    viewLlVisitors.setOnClickListener(null);
    viewLlVisitors = null;
    viewRvVisitor.setOnClickListener(null);
    viewRvVisitor = null;
    viewIvCloseGuide.setOnClickListener(null);
    viewIvCloseGuide = null;

    // Dropping the target releases the fragment; clearing the listeners above stops the views from
    // reaching it through the anonymous listeners.
    this.target = null;
  }
}
