/*
 * Gives Butter Knife a factory for WeeklyAttitudeView: bind creates a
 * WeeklyAttitudeView_ViewBinding, whose constructor does every view lookup at once and which is
 * returned as the Unbinder that later clears them.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class WeeklyAttitudeView_ViewBinder implements ViewBinder<WeeklyAttitudeView> {
  @Override public Unbinder bind(Finder finder, WeeklyAttitudeView target, Object source) {
    return new WeeklyAttitudeView_ViewBinding<>(target, finder, source);
  }
}
