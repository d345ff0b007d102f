/*
 * Binds a VisitorView by creating its binding, which looks up its views at once, and returns it
 * for unbinding.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VisitorView_ViewBinder implements ViewBinder<VisitorView> {
  @Override
  public Unbinder bind(Finder finder, VisitorView target, Object source) {
    return new VisitorView_ViewBinding<>(target, finder, source);
  }
}
