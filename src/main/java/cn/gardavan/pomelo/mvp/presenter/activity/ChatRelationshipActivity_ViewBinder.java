/*
 * Creates a ChatRelationshipActivity_ViewBinding for the given activity and view source, and
 * returns it as the Unbinder.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatRelationshipActivity_ViewBinder implements ViewBinder<ChatRelationshipActivity> {
  @Override public Unbinder bind(Finder finder, ChatRelationshipActivity target, Object source) {
    return new ChatRelationshipActivity_ViewBinding<>(target, finder, source);
  }
}
