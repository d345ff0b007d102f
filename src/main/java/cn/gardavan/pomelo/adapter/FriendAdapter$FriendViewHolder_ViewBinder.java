/*
 * Lets Butter Knife bind FriendAdapter.FriendViewHolder: bind creates a
 * FriendViewHolder_ViewBinding, which looks up all six row views at once.
 */
package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendAdapter$FriendViewHolder_ViewBinder implements ViewBinder<FriendAdapter.FriendViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FriendAdapter.FriendViewHolder target, Object source) {
    return new FriendAdapter$FriendViewHolder_ViewBinding<>(target, finder, source);
  }
}
