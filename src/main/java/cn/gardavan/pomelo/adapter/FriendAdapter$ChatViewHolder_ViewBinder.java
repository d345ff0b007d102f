package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendAdapter$ChatViewHolder_ViewBinder implements ViewBinder<FriendAdapter.ChatViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FriendAdapter.ChatViewHolder target, Object source) {
    return new FriendAdapter$ChatViewHolder_ViewBinding<>(target, finder, source);
  }
}
