/*
 * Lets ButterKnife bind a TabAltitudeAdapter VoteViewHolder; each call returns a new ViewBinding,
 * which is also the Unbinder that releases those views.
 */
package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabAltitudeAdapter$VoteViewHolder_ViewBinder 
implements ViewBinder<TabAltitudeAdapter.VoteViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TabAltitudeAdapter.VoteViewHolder target, Object source) {
    return new TabAltitudeAdapter$VoteViewHolder_ViewBinding<>(target, finder, source);
  }
}
