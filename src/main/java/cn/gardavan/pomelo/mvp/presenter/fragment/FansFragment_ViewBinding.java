/*
 * Finds the search field and the XRecyclerView by id in the source and stores them in the
 * FansFragment fields. unbind sets both back to null and releases the target.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FansFragment_ViewBinding<T extends FansFragment> implements Unbinder {
  protected T target;

  public FansFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.x_recyclerview, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.xRecyclerView = null;

    this.target = null;
  }
}
