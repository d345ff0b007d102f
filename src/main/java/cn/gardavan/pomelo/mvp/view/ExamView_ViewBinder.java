/*
 * Lets Butter Knife bind an ExamView by returning a new ExamView_ViewBinding for the target and
 * source.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExamView_ViewBinder implements ViewBinder<ExamView> {
  @Override
  public Unbinder bind(Finder finder, ExamView target, Object source) {
    return new ExamView_ViewBinding<>(target, finder, source);
  }
}
