/*
 * Fills a PersonLabelViewHolder's label text and lock icon from its row view; unbind sets both to
 * null and drops the target.
 */
package cn.gardavan.pomelo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class PersonLabelAdapter$PersonLabelViewHolder_ViewBinding<T extends PersonLabelAdapter.PersonLabelViewHolder> implements Unbinder {
  protected T target;

  public PersonLabelAdapter$PersonLabelViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // A lookup fails when its id is missing or its view has another type, and the quoted name
    // appears in that error.
    target.tvSignal = finder.findRequiredViewAsType(source, R.id.tv_signal, "field 'tvSignal'", TextView.class);
    target.ivLock = finder.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSignal = null;
    target.ivLock = null;

    this.target = null;
  }
}
