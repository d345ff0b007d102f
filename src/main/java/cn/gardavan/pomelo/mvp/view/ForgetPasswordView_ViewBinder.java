/*
 * Binds a ForgetPasswordView by handing finder, target and source to a new binding, which fills
 * the fields and later clears them.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPasswordView_ViewBinder
        implements ViewBinder<ForgetPasswordView> {
  @Override
  public Unbinder bind(Finder finder, ForgetPasswordView target, Object source) {
    return new ForgetPasswordView_ViewBinding<>(target, finder, source);
  }
}
