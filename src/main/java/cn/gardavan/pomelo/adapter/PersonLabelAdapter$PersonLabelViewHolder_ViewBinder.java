/*
 * Lets ButterKnife bind a PersonLabelAdapter row: bind returns a new
 * PersonLabelViewHolder_ViewBinding, which fills the holder's label text and lock icon.
 */
package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonLabelAdapter$PersonLabelViewHolder_ViewBinder
    implements ViewBinder<PersonLabelAdapter.PersonLabelViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PersonLabelAdapter.PersonLabelViewHolder target,
      Object source) {
    return new PersonLabelAdapter$PersonLabelViewHolder_ViewBinding<>(target, finder, source);
  }
}
