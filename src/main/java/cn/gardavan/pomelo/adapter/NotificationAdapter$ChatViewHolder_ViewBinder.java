package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotificationAdapter$ChatViewHolder_ViewBinder implements ViewBinder<NotificationAdapter.ChatViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NotificationAdapter.ChatViewHolder target, Object source) {
    return new NotificationAdapter$ChatViewHolder_ViewBinding<>(target, finder, source);
  }
}
