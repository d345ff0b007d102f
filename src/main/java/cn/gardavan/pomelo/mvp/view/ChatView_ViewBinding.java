/*
 * Binds the ChatView's list, from R.id.recycler_view, and its empty-state image, from
 * R.id.iv_no_data, into its fields, and throws if either is missing. unbind nulls both fields and
 * then target.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class ChatView_ViewBinding<T extends ChatView> implements Unbinder {
  protected T target;

  public ChatView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivNodata = finder.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ivNodata = null;

    this.target = null;
  }
}
