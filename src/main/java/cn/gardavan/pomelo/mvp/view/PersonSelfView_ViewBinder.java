/*
 * Creates a PersonSelfView_ViewBinding for target and source, and returns it as the Unbinder that
 * the caller keeps.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonSelfView_ViewBinder implements ViewBinder<PersonSelfView> {
  @Override
  public Unbinder bind(Finder finder, PersonSelfView target, Object source) {
    return new PersonSelfView_ViewBinding<>(target, finder, source);
  }
}
