/*
 * Creates a PersonInfoDetailView_ViewBinding for target and source, and returns it as the Unbinder
 * that later clears those views.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonInfoDetailView_ViewBinder implements ViewBinder<PersonInfoDetailView> {
  @Override
  public Unbinder bind(Finder finder, PersonInfoDetailView target, Object source) {
    return new PersonInfoDetailView_ViewBinding<>(target, finder, source);
  }
}
