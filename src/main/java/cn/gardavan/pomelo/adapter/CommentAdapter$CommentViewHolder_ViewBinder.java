/*
 * Butter Knife binder for comment holders: bind builds a
 * CommentAdapter$CommentViewHolder_ViewBinding, which fills the holder's view fields and is
 * returned as its Unbinder.
 */
package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentAdapter$CommentViewHolder_ViewBinder implements ViewBinder<CommentAdapter.CommentViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CommentAdapter.CommentViewHolder target, Object source) {
    return new CommentAdapter$CommentViewHolder_ViewBinding<>(target, finder, source);
  }
}
