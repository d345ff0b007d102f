/*
 * Binds a MeetView's recyclerView field to the view with id recycler_view in a source, and nulls
 * it on unbind; a second unbind throws.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class MeetView_ViewBinding<T extends MeetView> implements Unbinder {
  protected T target;

  public MeetView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // This lookup is optional: a layout without this id leaves recyclerView null instead of
    // failing, which is why the field is marked @Nullable.
    target.recyclerView = finder.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
