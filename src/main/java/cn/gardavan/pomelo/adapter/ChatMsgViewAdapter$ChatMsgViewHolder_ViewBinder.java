/*
 * Butter Knife binder for chat message holders: bind builds a
 * ChatMsgViewAdapter$ChatMsgViewHolder_ViewBinding, which fills the holder's view fields and is
 * returned as its Unbinder.
 */
package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatMsgViewAdapter$ChatMsgViewHolder_ViewBinder implements ViewBinder<ChatMsgViewAdapter.ChatMsgViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ChatMsgViewAdapter.ChatMsgViewHolder target, Object source) {
    return new ChatMsgViewAdapter$ChatMsgViewHolder_ViewBinding<>(target, finder, source);
  }
}
