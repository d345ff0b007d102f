/*
 * Binds a vote-detail screen: bind hands the finder, target and source to a new binding and
 * returns it as the Unbinder that releases those views.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AltitudeDetailsActivity_ViewBinder implements ViewBinder<cn.gardavan.pomelo.mvp.presenter.activity.AltitudeDetailsActivity> {
  @Override public Unbinder bind(Finder finder, cn.gardavan.pomelo.mvp.presenter.activity.AltitudeDetailsActivity target, Object source) {
    return new AltitudeDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
