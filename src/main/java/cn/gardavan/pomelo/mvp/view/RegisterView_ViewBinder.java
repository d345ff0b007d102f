/*
 * Lets Butter Knife bind a RegisterView by creating a RegisterView_ViewBinding, returned as the
 * Unbinder that later clears the fields.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterView_ViewBinder implements ViewBinder<RegisterView> {
  @Override public Unbinder bind(Finder finder, RegisterView target, Object source) {
    return new RegisterView_ViewBinding<>(target, finder, source);
  }
}
