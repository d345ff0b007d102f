/*
 * Lets Butter Knife bind MeetAdapter.MeetViewHolder: bind creates a MeetViewHolder_ViewBinding,
 * whose constructor looks up all twelve row views at once.
 */
package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeetAdapter$MeetViewHolder_ViewBinder implements ViewBinder<MeetAdapter.MeetViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MeetAdapter.MeetViewHolder target, Object source) {
    return new MeetAdapter$MeetViewHolder_ViewBinding<>(target, finder, source);
  }
}
