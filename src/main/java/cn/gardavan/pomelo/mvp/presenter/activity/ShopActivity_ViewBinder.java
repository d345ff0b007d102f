/*
 * Creates the ShopActivity_ViewBinding that attaches ShopActivity's annotated views, found through
 * the given Finder and source.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ShopActivity_ViewBinder implements ViewBinder<ShopActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopActivity target, Object source) {
    return new ShopActivity_ViewBinding<>(target, finder, source);
  }
}
