/*
 * Creates the LabelsView_ViewBinding for a target; the returned Unbinder is what clears those
 * bindings later.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LabelsView_ViewBinder implements ViewBinder<LabelsView> {
  @Override
  public Unbinder bind(Finder finder, LabelsView target, Object source) {
    return new LabelsView_ViewBinding<>(target, finder, source);
  }
}
