/*
 * Fills a SearchHistoryViewHolder's delete icon and content text from its row view; unbind sets
 * both to null and drops the target.
 */
package cn.gardavan.pomelo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class SearchHistoryAdapter$SearchHistoryViewHolder_ViewBinding<T extends SearchHistoryAdapter.SearchHistoryViewHolder> implements Unbinder {
  protected T target;

  public SearchHistoryAdapter$SearchHistoryViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // Each lookup fails when its id is missing or its view has the wrong type, and the error names
    // the field.
    target.ivDelete = finder.findRequiredViewAsType(source, R.id.iv_delete_history, "field 'ivDelete'", ImageView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDelete = null;
    target.tvContent = null;

    this.target = null;
  }
}
