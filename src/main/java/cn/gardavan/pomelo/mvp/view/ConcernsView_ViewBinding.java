/*
 * Fills the three view fields of a ConcernsView from the source layout in its constructor and
 * clears them again in unbind. Because unbind also drops the target, it can only be called once.
 */
package cn.gardavan.pomelo.mvp.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ConcernsView_ViewBinding<T extends ConcernsView> implements Unbinder {
  protected T target;

  public ConcernsView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup passes its field name so the library can report which field's view is missing or
    // has the wrong class.
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.x_recyclerview, "field 'xRecyclerView'", XRecyclerView.class);
    target.tvConcernTitle = finder.findRequiredViewAsType(source, R.id.tv_concern_title, "field 'tvConcernTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvNum = null;
    target.xRecyclerView = null;
    target.tvConcernTitle = null;

    this.target = null;
  }
}
