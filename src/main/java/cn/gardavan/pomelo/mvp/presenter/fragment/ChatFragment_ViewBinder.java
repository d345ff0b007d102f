/*
 * Butter Knife calls this to bind a ChatFragment, and it returns the binding that unbind later
 * releases.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatFragment_ViewBinder implements ViewBinder<ChatFragment> {
  @Override
  public Unbinder bind(Finder finder, ChatFragment target, Object source) {
    return new ChatFragment_ViewBinding<>(target, finder, source);
  }
}
