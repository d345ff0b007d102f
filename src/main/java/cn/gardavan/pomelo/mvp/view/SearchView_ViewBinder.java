/*
 * Binds a SearchView by building its binding, which looks up the views at once, and returns it for
 * unbinding.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchView_ViewBinder implements ViewBinder<SearchView> {
  @Override
  public Unbinder bind(Finder finder, SearchView target, Object source) {
    return new SearchView_ViewBinding<>(target, finder, source);
  }
}
