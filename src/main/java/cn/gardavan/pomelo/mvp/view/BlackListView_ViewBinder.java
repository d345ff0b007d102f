/*
 * Entry point for binding a BlackListView: it creates a BlackListView_ViewBinding and returns it
 * as the Unbinder for later release.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlackListView_ViewBinder implements ViewBinder<BlackListView> {
  @Override
  public Unbinder bind(Finder finder, BlackListView target, Object source) {
    return new BlackListView_ViewBinding<>(target, finder, source);
  }
}
