/*
 * Finds SearchView's four views by id in a source on construction: the search box, two lists and
 * the history row. All four lookups are required, and unbind sets all four fields back to null.
 * After that, the binding can't be unbound again.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class SearchView_ViewBinding<T extends SearchView> implements Unbinder {
  protected T target;

  public SearchView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails here at binding time
    // rather than leaving a null field to fail later.
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rvUsers = finder.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    target.llSearchHistory = finder.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.recyclerView = null;
    target.rvUsers = null;
    target.llSearchHistory = null;

    this.target = null;
  }
}
