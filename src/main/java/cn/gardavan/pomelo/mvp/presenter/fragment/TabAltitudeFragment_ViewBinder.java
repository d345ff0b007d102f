/*
 * Binds TabAltitudeFragment by creating a TabAltitudeFragment_ViewBinding for the given source and
 * returning it as the Unbinder.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabAltitudeFragment_ViewBinder implements ViewBinder<TabAltitudeFragment> {
  @Override public Unbinder bind(Finder finder, TabAltitudeFragment target, Object source) {
    return new TabAltitudeFragment_ViewBinding<>(target, finder, source);
  }
}
