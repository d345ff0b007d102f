/*
 * Creates the LevelView_ViewBinding for a target; the returned Unbinder is what clears those
 * bindings later.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LevelView_ViewBinder implements ViewBinder<LevelView> {
  @Override
  public Unbinder bind(Finder finder, LevelView target, Object source) {
    return new LevelView_ViewBinding<>(target, finder, source);
  }
}
