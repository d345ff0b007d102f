/*
 * bind creates a PersonSelfActivity_ViewBinding, which does all view lookups and listener wiring
 * in its constructor, and returns it as the Unbinder that later undoes them.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonSelfActivity_ViewBinder implements ViewBinder<PersonSelfActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonSelfActivity target, Object source) {
    return new PersonSelfActivity_ViewBinding<>(target, finder, source);
  }
}
