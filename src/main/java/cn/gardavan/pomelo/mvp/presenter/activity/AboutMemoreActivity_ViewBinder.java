/*
 * Connects an about-screen instance to its views: bind builds a binding from the finder, target
 * and source and returns it as the Unbinder that later releases them.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutMemoreActivity_ViewBinder implements ViewBinder<cn.gardavan.pomelo.mvp.presenter.activity.AboutMemoreActivity> {
  @Override public Unbinder bind(Finder finder, cn.gardavan.pomelo.mvp.presenter.activity.AboutMemoreActivity target, Object source) {
    return new AboutMemoreActivity_ViewBinding<>(target, finder, source);
  }
}
