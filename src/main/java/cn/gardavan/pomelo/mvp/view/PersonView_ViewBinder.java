/*
 * Lets Butter Knife bind a PersonView by creating a PersonView_ViewBinding, returned as the
 * Unbinder that later clears the fields.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonView_ViewBinder implements ViewBinder<PersonView> {
  @Override public Unbinder bind(Finder finder, PersonView target, Object source) {
    return new PersonView_ViewBinding<>(target, finder, source);
  }
}
