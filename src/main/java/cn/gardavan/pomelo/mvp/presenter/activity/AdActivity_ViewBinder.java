/*
 * Binds an ad screen: bind returns a binding built from the finder, target and source, which also
 * serves as its Unbinder.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdActivity_ViewBinder implements ViewBinder<AdActivity> {
  @Override public Unbinder bind(Finder finder, AdActivity target, Object source) {
    return new AdActivity_ViewBinding<>(target, finder, source);
  }
}
