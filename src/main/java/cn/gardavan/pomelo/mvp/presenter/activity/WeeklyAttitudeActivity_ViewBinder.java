/*
 * Butter Knife entry point that binds a WeeklyAttitudeActivity by returning a new
 * WeeklyAttitudeActivity_ViewBinding built from the finder and source.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeeklyAttitudeActivity_ViewBinder implements ViewBinder<WeeklyAttitudeActivity> {
  @Override
  public Unbinder bind(Finder finder, WeeklyAttitudeActivity target, Object source) {
    return new WeeklyAttitudeActivity_ViewBinding<>(target, finder, source);
  }
}
