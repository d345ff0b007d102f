/*
 * Returns a MeetFragment_ViewBinding for a fragment, whose constructor does all the view lookups
 * and click wiring.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeetFragment_ViewBinder implements ViewBinder<MeetFragment> {
  @Override public Unbinder bind(Finder finder, MeetFragment target, Object source) {
    return new MeetFragment_ViewBinding<>(target, finder, source);
  }
}
