package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife entry point. It creates the binding that fills and later clears this row holder's
 * views.
 */
public final class PersonSignalAdapter$PersonDynamicViewHolder_ViewBinder
    implements ViewBinder<PersonSignalAdapter.PersonDynamicViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PersonSignalAdapter.PersonDynamicViewHolder target,
      Object source) {
    return new PersonSignalAdapter$PersonDynamicViewHolder_ViewBinding<>(target, finder, source);
  }
}
