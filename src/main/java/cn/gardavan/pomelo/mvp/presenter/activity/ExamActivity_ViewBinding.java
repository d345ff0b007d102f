/*
 * Binds ExamActivity's toolbar and bottom bar, and sends clicks on the start, restart and share
 * buttons to doClick with the tapped view so it can switch on the id; unbind nulls both fields and
 * detaches all three listeners.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class ExamActivity_ViewBinding<T extends ExamActivity> implements Unbinder {
  protected T target;

  private View[] clickViews;

  public ExamActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The order of ids only sets each view's slot in clickViews; every view gets its own listener.
    int[] ids = {R.id.btn_start, R.id.btn_restart, R.id.btn_share};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = finder.findRequiredView(source, ids[i], "method 'doClick'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.doClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.llBottom = null;

    // Every listener comes off before the array is dropped, so the buttons stop calling into the
    // activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    this.target = null;
  }
}
