/*
 * Binds a SearchActivity to its layout: the search field goes into etSearch, tv_cancel clicks
 * reach doClick(View) and tv_clear clicks reach the no-argument doClick(). unbind may run once; it
 * clears the field, removes both listeners and nulls the target.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View viewTvCancel;

  private View viewTvClear;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'doClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear, "method 'doClick'");
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_clear calls the overload without a view, so the clicked view is not passed on.
        target.doClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;

    this.target = null;
  }
}
