/*
 * Creates the MeetView_ViewBinding for a target; the returned Unbinder is what clears those
 * bindings later.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeetView_ViewBinder implements ViewBinder<MeetView> {
  @Override
  public Unbinder bind(Finder finder, MeetView target, Object source) {
    return new MeetView_ViewBinding<>(target, finder, source);
  }
}
