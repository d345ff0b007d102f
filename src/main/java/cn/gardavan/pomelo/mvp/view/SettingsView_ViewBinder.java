/*
 * Binds a SettingsView by building its binding, which looks up the five views at once, and returns
 * it for unbinding.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingsView_ViewBinder implements ViewBinder<SettingsView> {
  @Override
  public Unbinder bind(Finder finder, SettingsView target, Object source) {
    return new SettingsView_ViewBinding<>(target, finder, source);
  }
}
