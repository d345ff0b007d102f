/*
 * Binds a SignView by creating its binding, which looks up the list view at once, and returns it
 * for unbinding.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignView_ViewBinder implements ViewBinder<SignView> {
  @Override
  public Unbinder bind(Finder finder, SignView target, Object source) {
    return new SignView_ViewBinding<>(target, finder, source);
  }
}
