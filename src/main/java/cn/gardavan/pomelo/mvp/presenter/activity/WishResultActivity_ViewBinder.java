/*
 * Butter Knife entry point that binds a WishResultActivity by creating a
 * WishResultActivity_ViewBinding for the given finder and source.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WishResultActivity_ViewBinder implements ViewBinder<WishResultActivity> {
  @Override
  public Unbinder bind(Finder finder, WishResultActivity target, Object source) {
    return new WishResultActivity_ViewBinding<>(target, finder, source);
  }
}
