/*
 * Looks up the four views of a test item row by resource id and assigns them to the holder's
 * fields; unbind later nulls those fields and drops the holder, so the holder keeps no view
 * references after unbinding.
 */
package cn.gardavan.pomelo.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class TestItemAdapter$TestItemViewHolder_ViewBinding<T extends TestItemAdapter.TestItemViewHolder> implements Unbinder {
  protected T target;

  public TestItemAdapter$TestItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is a required one, and the quoted field name says which holder field the lookup
    // was for.
    target.btnStart = finder.findRequiredViewAsType(source, R.id.btn_start_test, "field 'btnStart'", Button.class);
    target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNote = finder.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call leaves target null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnStart = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvNote = null;

    this.target = null;
  }
}
