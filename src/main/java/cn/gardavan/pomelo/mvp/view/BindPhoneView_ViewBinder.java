/*
 * Entry point for binding a BindPhoneView: it creates a BindPhoneView_ViewBinding and returns it
 * as the Unbinder for later release.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindPhoneView_ViewBinder implements ViewBinder<BindPhoneView> {
  @Override
  public Unbinder bind(Finder finder, BindPhoneView target, Object source) {
    return new BindPhoneView_ViewBinding<>(target, finder, source);
  }
}
