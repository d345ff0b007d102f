/*
 * Lets Butter Knife bind a ReportView by building a ReportView_ViewBinding and returning it as the
 * Unbinder for later cleanup.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportView_ViewBinder implements ViewBinder<ReportView> {
  @Override public Unbinder bind(Finder finder, ReportView target, Object source) {
    return new ReportView_ViewBinding<>(target, finder, source);
  }
}
