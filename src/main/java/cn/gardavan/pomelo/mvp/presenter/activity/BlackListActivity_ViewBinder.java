/*
 * Lets ButterKnife bind a BlackListActivity by building a BlackListActivity_ViewBinding, which
 * fills its fields and serves as the Unbinder.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlackListActivity_ViewBinder implements ViewBinder<BlackListActivity> {
  @Override
  public Unbinder bind(Finder finder, BlackListActivity target, Object source) {
    return new BlackListActivity_ViewBinding<>(target, finder, source);
  }
}
