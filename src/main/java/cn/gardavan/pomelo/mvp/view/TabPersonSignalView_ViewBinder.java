/*
 * Binds a TabPersonSignalView by creating its binding, which looks up the list view at once, and
 * returns it for unbinding.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabPersonSignalView_ViewBinder implements ViewBinder<TabPersonSignalView> {
  @Override
  public Unbinder bind(Finder finder, TabPersonSignalView target, Object source) {
    return new TabPersonSignalView_ViewBinding<>(target, finder, source);
  }
}
