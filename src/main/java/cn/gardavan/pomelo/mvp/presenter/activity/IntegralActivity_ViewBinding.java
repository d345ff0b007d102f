/*
 * Wires an IntegralActivity's views to the activity. The constructor looks up the toolbar into the
 * activity's field and puts debouncing click listeners on four required views, all routed to the
 * activity's doClick. Each of those views is kept in a field so unbind can detach it. Calling
 * unbind clears the toolbar field, removes every listener and drops the target, so a second call
 * throws because target is then null.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class IntegralActivity_ViewBinding<T extends IntegralActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's listener; the same goes for the three view fields
   * below.
   */
  private View btnSignView;

  private View llInviteFriendsView;

  private View llBindPhoneView;

  private View llShareAppView;

  public IntegralActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The lookup must find this id under source or the finder fails; the description string labels
    // which binding needed it.
    view = finder.findRequiredView(source, R.id.btn_sign, "method 'doClick'");
    btnSignView = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so one tap does not
    // reach doClick twice. The clicked view is passed through so doClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_invite_friends, "method 'doClick'");
    llInviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bind_phone, "method 'doClick'");
    llBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_app, "method 'doClick'");
    llShareAppView = view;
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
    // target doubles as the bound flag: null means unbind already ran, so a repeated call fails at
    // once instead of dereferencing the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    // Removing each listener before dropping the view reference stops the views from keeping the
    // anonymous listeners, which capture target, alive after unbinding.
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    llInviteFriendsView.setOnClickListener(null);
    llInviteFriendsView = null;
    llBindPhoneView.setOnClickListener(null);
    llBindPhoneView = null;
    llShareAppView.setOnClickListener(null);
    llShareAppView = null;

    this.target = null;
  }
}
