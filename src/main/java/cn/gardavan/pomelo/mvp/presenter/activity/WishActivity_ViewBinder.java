/*
 * Butter Knife entry point that binds a WishActivity by creating a WishActivity_ViewBinding for
 * the finder and source.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WishActivity_ViewBinder implements ViewBinder<WishActivity> {
  @Override
  public Unbinder bind(Finder finder, WishActivity target, Object source) {
    return new WishActivity_ViewBinding<>(target, finder, source);
  }
}
