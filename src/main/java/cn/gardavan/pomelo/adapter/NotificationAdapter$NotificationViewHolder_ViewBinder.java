/*
 * Lets Butter Knife bind NotificationAdapter.NotificationViewHolder: bind creates a
 * NotificationViewHolder_ViewBinding, which fills its five row views at once.
 */
package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotificationAdapter$NotificationViewHolder_ViewBinder implements ViewBinder<NotificationAdapter.NotificationViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NotificationAdapter.NotificationViewHolder target, Object source) {
    return new NotificationAdapter$NotificationViewHolder_ViewBinding<>(target, finder, source);
  }
}
