/*
 * Binds a TestView by creating its binding, which looks up the count label at once, and returns it
 * for unbinding.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestView_ViewBinder implements ViewBinder<TestView> {
  @Override
  public Unbinder bind(Finder finder, TestView target, Object source) {
    return new TestView_ViewBinding<>(target, finder, source);
  }
}
