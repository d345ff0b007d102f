/*
 * Lets ButterKnife bind a PersonSignalViewHolder, building a fresh ViewBinding on each bind call.
 */
package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonSignalAdapter$PersonSignalViewHolder_ViewBinder
    implements ViewBinder<PersonSignalAdapter.PersonSignalViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PersonSignalAdapter.PersonSignalViewHolder target,
      Object source) {
    // The target comes before the finder here, unlike in bind's own parameter order.
    return new PersonSignalAdapter$PersonSignalViewHolder_ViewBinding<>(target, finder, source);
  }
}
