/*
 * Lets Butter Knife bind PersonItemSignalAdapter.SignalViewHolder: bind creates the matching
 * SignalViewHolder_ViewBinding that fills tvSignal.
 */
package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonItemSignalAdapter$SignalViewHolder_ViewBinder implements ViewBinder<PersonItemSignalAdapter.SignalViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PersonItemSignalAdapter.SignalViewHolder target, Object source) {
    return new PersonItemSignalAdapter$SignalViewHolder_ViewBinding<>(target, finder, source);
  }
}
