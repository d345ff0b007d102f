/*
 * Lets Butter Knife bind a ChatView by building a ChatView_ViewBinding for the given target and
 * source and returning it as the unbinder.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatView_ViewBinder implements ViewBinder<ChatView> {
  @Override
  public Unbinder bind(Finder finder, ChatView target, Object source) {
    return new ChatView_ViewBinding<>(target, finder, source);
  }
}
