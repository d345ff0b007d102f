/*
 * Creates the MyCardView_ViewBinding for a target; the returned Unbinder is what clears those
 * bindings later.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCardView_ViewBinder implements ViewBinder<MyCardView> {
  @Override
  public Unbinder bind(Finder finder, MyCardView target, Object source) {
    return new MyCardView_ViewBinding<>(target, finder, source);
  }
}
