/*
 * Binds SettingsActivity to its layout: the constructor looks up the toolbar and nine clickable
 * views, keeps each view so unbind can detach it later, and routes every click to the activity's
 * doClick. unbind may run once after binding; it clears the toolbar field, removes each listener
 * and drops every reference, including the target.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

// Generated code from Butter Knife. Do not modify!
public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that bindings were
   * already cleared.
   */
  protected T target;

  private View viewRlBlackList;

  private View viewRlAbout;

  private View viewRlUpdate;

  private View viewRlHelp;

  private View viewRlFeedback;

  private View viewRlClearCache;

  private View viewTvBindPhone;

  private View viewRlUpdateInfo;

  private View viewBtnExit;

  public SettingsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is what the error names when the required view is missing from the
    // layout.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.rl_update_info, "method 'doClick'");
    viewRlUpdateInfo = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets doClick tell the nine views apart by id.
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about, "method 'doClick'");
    viewRlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exit, "method 'doClick'");
    viewBtnExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind_phone, "method 'doClick'");
    viewTvBindPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clear_cache, "method 'doClick'");
    viewRlClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_black_list, "method 'doClick'");
    viewRlBlackList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_help, "method 'doClick'");
    viewRlHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feedback, "method 'doClick'");
    viewRlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_update, "method 'doClick'");
    viewRlUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  /**
   * A second call throws, because the first one left target null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    // Removing the listeners means the views no longer reference the activity through these
    // anonymous listeners after unbinding.
    viewRlUpdateInfo.setOnClickListener(null);
    viewRlUpdateInfo = null;
    viewRlAbout.setOnClickListener(null);
    viewRlAbout = null;
    viewBtnExit.setOnClickListener(null);
    viewBtnExit = null;
    viewTvBindPhone.setOnClickListener(null);
    viewTvBindPhone = null;
    viewRlClearCache.setOnClickListener(null);
    viewRlClearCache = null;
    viewRlBlackList.setOnClickListener(null);
    viewRlBlackList = null;
    viewRlHelp.setOnClickListener(null);
    viewRlHelp = null;
    viewRlFeedback.setOnClickListener(null);
    viewRlFeedback = null;
    viewRlUpdate.setOnClickListener(null);
    viewRlUpdate = null;

    // Cleared last, so a repeat call fails the check above.
    this.target = null;
  }
}
