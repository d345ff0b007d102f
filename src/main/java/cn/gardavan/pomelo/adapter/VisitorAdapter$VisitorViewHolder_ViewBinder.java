package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills a VisitorViewHolder's view fields from the given source
 * view.
 */
public final class VisitorAdapter$VisitorViewHolder_ViewBinder implements ViewBinder<VisitorAdapter.VisitorViewHolder> {
  @Override
  public Unbinder bind(Finder finder, VisitorAdapter.VisitorViewHolder target, Object source) {
    return new VisitorAdapter$VisitorViewHolder_ViewBinding<>(target, finder, source);
  }
}
