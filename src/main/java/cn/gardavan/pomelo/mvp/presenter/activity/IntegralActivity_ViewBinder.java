/*
 * Creates the IntegralActivity binding from the given finder and source. The binding it returns is
 * the Unbinder that later releases those views.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegralActivity_ViewBinder implements ViewBinder<IntegralActivity> {
  @Override
  public Unbinder bind(Finder finder, IntegralActivity target, Object source) {
    return new IntegralActivity_ViewBinding<>(target, finder, source);
  }
}
