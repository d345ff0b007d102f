/*
 * Lets Butter Knife bind a ConcernsView by returning a new ConcernsView_ViewBinding, which does
 * the lookups and later serves as the unbinder.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConcernsView_ViewBinder implements ViewBinder<ConcernsView> {
  @Override
  public Unbinder bind(Finder finder, ConcernsView target, Object source) {
    return new ConcernsView_ViewBinding<>(target, finder, source);
  }
}
