/*
 * Binds a TabAboutOtherPersonView by creating its binding, which looks up its views at once, and
 * returns it for unbinding.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabAboutOtherPersonView_ViewBinder implements ViewBinder<TabAboutOtherPersonView> {
  @Override
  public Unbinder bind(Finder finder, TabAboutOtherPersonView target, Object source) {
    return new TabAboutOtherPersonView_ViewBinding<>(target, finder, source);
  }
}
