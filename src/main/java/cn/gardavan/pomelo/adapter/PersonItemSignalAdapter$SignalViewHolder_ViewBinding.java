/*
 * Fills this SignalViewHolder's tvSignal from tv_signal when constructed and sets it back to null
 * on unbind. The lookup throws when tv_signal is absent or not a TextView.
 */
package cn.gardavan.pomelo.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class PersonItemSignalAdapter$SignalViewHolder_ViewBinding<T extends PersonItemSignalAdapter.SignalViewHolder> implements Unbinder {
  protected T target;

  public PersonItemSignalAdapter$SignalViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvSignal = finder.findRequiredViewAsType(source, R.id.tv_signal, "field 'tvSignal'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSignal = null;

    this.target = null;
  }
}
