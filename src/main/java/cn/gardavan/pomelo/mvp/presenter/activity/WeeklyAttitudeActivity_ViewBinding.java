/*
 * Binds a WeeklyAttitudeActivity. The toolbar field gets the R.id.toolbar view, and debounced taps
 * on btn_comment call doClick with the tapped view. unbind clears the field, the listener and the
 * target.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class WeeklyAttitudeActivity_ViewBinding<T extends WeeklyAttitudeActivity> implements Unbinder {
  protected T target;

  private View viewBtnComment;

  public WeeklyAttitudeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.btn_comment, "method 'doClick'");
    viewBtnComment = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    // Removing the listener before dropping the view stops further taps from reaching doClick once
    // bindings are cleared.
    viewBtnComment.setOnClickListener(null);
    viewBtnComment = null;

    this.target = null;
  }
}
