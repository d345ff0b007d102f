/*
 * Binds a StartTestView by creating its binding, which looks up the list view at once, and returns
 * it for unbinding.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StartTestView_ViewBinder implements ViewBinder<StartTestView> {
  @Override
  public Unbinder bind(Finder finder, StartTestView target, Object source) {
    return new StartTestView_ViewBinding<>(target, finder, source);
  }
}
