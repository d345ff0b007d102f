/*
 * Binds a TabPersonView by creating its binding, which looks up the list view at once, and returns
 * it for unbinding.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabPersonView_ViewBinder implements ViewBinder<TabPersonView> {
  @Override
  public Unbinder bind(Finder finder, TabPersonView target, Object source) {
    return new TabPersonView_ViewBinding<>(target, finder, source);
  }
}
