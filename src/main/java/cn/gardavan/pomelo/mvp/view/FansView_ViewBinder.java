/*
 * Lets Butter Knife bind a FansView by returning a new FansView_ViewBinding for the target and
 * source.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FansView_ViewBinder implements ViewBinder<FansView> {
  @Override
  public Unbinder bind(Finder finder, FansView target, Object source) {
    return new FansView_ViewBinding<>(target, finder, source);
  }
}
