/*
 * Binds AddVoteActivity's toolbar and wires the R.id.tv_send view so a click calls the activity's
 * no-argument doClick; unbind undoes both, removing the listener before dropping the view
 * reference.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class AddVoteActivity_ViewBinding<T extends AddVoteActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can take the listener off the same view it was set on.
   */
  private View viewTvSend;

  public AddVoteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.tv_send, "method 'doClick'");
    viewTvSend = view;
    // The debouncing listener drops clicks that come too close after another, so a quick double
    // tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    viewTvSend.setOnClickListener(null);
    viewTvSend = null;

    this.target = null;
  }
}
