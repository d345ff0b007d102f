/*
 * Lets Butter Knife bind MeetSignalAdapter.SignalViewHolder: bind wraps target, finder and source
 * in a new SignalViewHolder_ViewBinding that fills tvSignal.
 */
package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeetSignalAdapter$SignalViewHolder_ViewBinder implements ViewBinder<MeetSignalAdapter.SignalViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MeetSignalAdapter.SignalViewHolder target, Object source) {
    return new MeetSignalAdapter$SignalViewHolder_ViewBinding<>(target, finder, source);
  }
}
