/*
 * Creates the OfficalNotificationView_ViewBinding for a target; the returned Unbinder is what
 * clears those bindings later.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OfficalNotificationView_ViewBinder implements ViewBinder<OfficalNotificationView> {
  @Override
  public Unbinder bind(Finder finder, OfficalNotificationView target, Object source) {
    return new OfficalNotificationView_ViewBinding<>(target, finder, source);
  }
}
