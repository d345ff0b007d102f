/*
 * Fills a PersonSignalViewHolder's topic text, nested RecyclerView and item layout from its row
 * view, and unbind clears them. Each required lookup fails at bind time when its id is missing or
 * its view has another type.
 */
package cn.gardavan.pomelo.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class PersonSignalAdapter$PersonSignalViewHolder_ViewBinding<T extends PersonSignalAdapter.PersonSignalViewHolder> implements Unbinder {
  protected T target;

  public PersonSignalAdapter$PersonSignalViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    target.tvTopic = finder.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'rv'", RecyclerView.class);
    target.llItem = finder.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopic = null;
    target.rv = null;
    target.llItem = null;

    this.target = null;
  }
}
