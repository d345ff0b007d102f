/*
 * Binds a SignView's recyclerView field to the view with id recycler_view in a source, and nulls
 * it on unbind. A missing view fails at binding time.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class SignView_ViewBinding<T extends SignView> implements Unbinder {
  protected T target;

  public SignView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Set to null by the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
