/*
 * Lets ButterKnife bind a SearchHistoryAdapter row: bind returns a new
 * SearchHistoryViewHolder_ViewBinding, which fills the holder's delete icon and content text.
 */
package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchHistoryAdapter$SearchHistoryViewHolder_ViewBinder
    implements ViewBinder<SearchHistoryAdapter.SearchHistoryViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchHistoryAdapter.SearchHistoryViewHolder target,
      Object source) {
    return new SearchHistoryAdapter$SearchHistoryViewHolder_ViewBinding<>(target, finder, source);
  }
}
