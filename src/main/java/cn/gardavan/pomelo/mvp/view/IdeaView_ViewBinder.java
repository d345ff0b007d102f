/*
 * Binds an IdeaView by creating a binding for it, which sets flGuide and returns itself as the
 * Unbinder.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdeaView_ViewBinder implements ViewBinder<IdeaView> {

  @Override
  public Unbinder bind(Finder finder, IdeaView target, Object source) {
    return new IdeaView_ViewBinding<>(target, finder, source);
  }
}
