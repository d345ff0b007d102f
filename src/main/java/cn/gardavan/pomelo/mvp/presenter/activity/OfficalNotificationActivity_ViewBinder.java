/*
 * Generated by Butter Knife for OfficalNotificationActivity: bind builds an
 * OfficalNotificationActivity_ViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OfficalNotificationActivity_ViewBinder implements ViewBinder<OfficalNotificationActivity> {
  @Override public Unbinder bind(Finder finder, OfficalNotificationActivity target, Object source) {
    return new OfficalNotificationActivity_ViewBinding<>(target, finder, source);
  }
}
