/*
 * Lets Butter Knife bind a DialogView by returning a new DialogView_ViewBinding for the target and
 * source.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DialogView_ViewBinder implements ViewBinder<DialogView> {
  @Override
  public Unbinder bind(Finder finder, DialogView target, Object source) {
    return new DialogView_ViewBinding<>(target, finder, source);
  }
}
