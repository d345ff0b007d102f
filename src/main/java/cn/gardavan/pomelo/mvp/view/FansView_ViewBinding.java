/*
 * Looks up the fans screen's count text, list and title views in a source and stores them into a
 * FansView's fields, then clears those fields on unbind. The binding holds its target only until
 * unbind runs.
 */
package cn.gardavan.pomelo.mvp.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FansView_ViewBinding<T extends FansView> implements Unbinder {
  protected T target;

  public FansView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.x_recyclerview, "field 'xRecyclerView'", XRecyclerView.class);
    target.tvFansTitle = finder.findRequiredViewAsType(source, R.id.tv_fans_title, "field 'tvFansTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNum = null;
    target.xRecyclerView = null;
    target.tvFansTitle = null;

    this.target = null;
  }
}
