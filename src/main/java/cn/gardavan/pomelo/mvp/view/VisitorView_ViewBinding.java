/*
 * Binds a VisitorView's two counters and its list to views found by id in a source, all required,
 * and nulls the three fields on unbind.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class VisitorView_ViewBinding<T extends VisitorView> implements Unbinder {
  protected T target;

  public VisitorView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field is named tvNum, but the view it gets has the id tv_total_num.
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvNum'", TextView.class);
    target.tvTodayNum = finder.findRequiredViewAsType(source, R.id.tv_today_num, "field 'tvTodayNum'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Cleared by the first unbind, so a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNum = null;
    target.tvTodayNum = null;
    target.recyclerView = null;

    this.target = null;
  }
}
