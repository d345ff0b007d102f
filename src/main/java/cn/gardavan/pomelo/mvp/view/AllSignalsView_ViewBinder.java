/*
 * Entry point for binding an AllSignalsView: it creates an AllSignalsView_ViewBinding and returns
 * it as the Unbinder for later release.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllSignalsView_ViewBinder implements ViewBinder<AllSignalsView> {
  @Override
  public Unbinder bind(Finder finder, AllSignalsView target, Object source) {
    return new AllSignalsView_ViewBinding<>(target, finder, source);
  }
}
