/*
 * Binds an IntegralView by creating its binding, which fills the view fields and is returned as
 * their Unbinder.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegralView_ViewBinder implements ViewBinder<IntegralView> {

  @Override
  public Unbinder bind(Finder finder, IntegralView target, Object source) {
    return new IntegralView_ViewBinding<>(target, finder, source);
  }
}
