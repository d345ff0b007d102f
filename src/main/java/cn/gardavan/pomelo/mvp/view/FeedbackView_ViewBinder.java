/*
 * Binds a FeedbackView by creating its binding object, which both fills the view fields and serves
 * as their Unbinder.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackView_ViewBinder implements ViewBinder<FeedbackView> {

  @Override
  public Unbinder bind(Finder finder, FeedbackView target, Object source) {
    return new FeedbackView_ViewBinding<>(target, finder, source);
  }
}
