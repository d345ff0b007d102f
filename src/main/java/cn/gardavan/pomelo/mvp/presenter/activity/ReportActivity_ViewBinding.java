/*
 * Binds a ReportActivity. The Toolbar from R.id.toolbar goes into its toolbar field, and taps on
 * btn_report reach doClick with the tapped view after debouncing. unbind reverses both and clears
 * target.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  private View viewReport;

  public ReportActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view = finder.findRequiredView(source, R.id.btn_report, "method 'doClick'");
    viewReport = view;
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

    // With the listener gone, later taps on btn_report no longer call into an activity whose
    // bindings were cleared.
    viewReport.setOnClickListener(null);
    viewReport = null;

    this.target = null;
  }
}
