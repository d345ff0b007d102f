/*
 * Wires a FeedbackActivity to its layout. The constructor stores the Toolbar found under
 * R.id.toolbar in the activity's toolbar field, and sends taps on btn_commit through a debouncing
 * listener to doClick with the tapped view. unbind undoes both and drops the reference to the
 * activity.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View viewCommit;

  public FeedbackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view = finder.findRequiredView(source, R.id.btn_commit, "method 'doClick'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is cleared, a second unbind throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;

    this.target = null;
  }
}
