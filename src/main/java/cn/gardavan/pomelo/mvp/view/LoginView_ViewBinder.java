/*
 * Creates the LoginView_ViewBinding for a target; the returned Unbinder is what clears those
 * bindings later.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginView_ViewBinder implements ViewBinder<LoginView> {
  @Override
  public Unbinder bind(Finder finder, LoginView target, Object source) {
    return new LoginView_ViewBinding<>(target, finder, source);
  }
}
