/*
 * Binds an agreement screen: bind passes the finder, target and source to a new binding and
 * returns it as the Unbinder that releases those views later.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgreementActivity_ViewBinder implements ViewBinder<cn.gardavan.pomelo.mvp.presenter.activity.AgreementActivity> {
  @Override public Unbinder bind(Finder finder, cn.gardavan.pomelo.mvp.presenter.activity.AgreementActivity target, Object source) {
    return new AgreementActivity_ViewBinding<>(target, finder, source);
  }
}
