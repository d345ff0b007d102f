/*
 * Lets ButterKnife bind a PersonVisitorAdapter row: bind returns a new
 * PersonVisitorViewHolder_ViewBinding, which sets the holder's circular head-photo view.
 */
package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonVisitorAdapter$PersonVisitorViewHolder_ViewBinder
    implements ViewBinder<PersonVisitorAdapter.PersonVisitorViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PersonVisitorAdapter.PersonVisitorViewHolder target,
      Object source) {
    return new PersonVisitorAdapter$PersonVisitorViewHolder_ViewBinding<>(target, finder, source);
  }
}
