/*
 * Binds four fields of a TabAboutOtherPersonView to views found by id in a source: two lists
 * (recycler_view and rv_visitor) and two text views (tv_intro and tv_address). Every lookup is
 * required, so a layout missing any id fails on construction. Unbind nulls all four fields.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class TabAboutOtherPersonView_ViewBinding<T extends TabAboutOtherPersonView> implements Unbinder {
  protected T target;

  public TabAboutOtherPersonView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rvVisitor = finder.findRequiredViewAsType(source, R.id.rv_visitor, "field 'rvVisitor'", RecyclerView.class);
    target.tvIntro = finder.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first unbind, so only one unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.rvVisitor = null;
    target.tvIntro = null;
    target.tvAddress = null;

    this.target = null;
  }
}
