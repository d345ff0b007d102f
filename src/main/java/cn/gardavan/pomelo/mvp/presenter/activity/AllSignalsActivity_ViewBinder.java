/*
 * Binds a label-list screen: bind creates a binding from the finder, target and source and returns
 * it, so the caller can release the views later through unbind.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllSignalsActivity_ViewBinder implements ViewBinder<cn.gardavan.pomelo.mvp.presenter.activity.AllSignalsActivity> {
  @Override public Unbinder bind(Finder finder, cn.gardavan.pomelo.mvp.presenter.activity.AllSignalsActivity target, Object source) {
    return new AllSignalsActivity_ViewBinding<>(target, finder, source);
  }
}
