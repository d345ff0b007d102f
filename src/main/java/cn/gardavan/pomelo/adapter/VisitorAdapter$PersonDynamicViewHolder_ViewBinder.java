package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills a PersonDynamicViewHolder's view fields from the given source
 * view.
 */
public final class VisitorAdapter$PersonDynamicViewHolder_ViewBinder implements ViewBinder<VisitorAdapter.PersonDynamicViewHolder> {
  @Override
  public Unbinder bind(Finder finder, VisitorAdapter.PersonDynamicViewHolder target, Object source) {
    return new VisitorAdapter$PersonDynamicViewHolder_ViewBinding<>(target, finder, source);
  }
}
