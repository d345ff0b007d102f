/*
 * Binds the two clickable views of TabAboutOtherPersonFragment, tv_all_signal and ll_visitor, to
 * its click method through debouncing listeners. Each view is kept in a field so unbind can detach
 * its listener and then drop the target.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class TabAboutOtherPersonFragment_ViewBinding<T extends TabAboutOtherPersonFragment> implements Unbinder {
  protected T target;

  private View viewTvAllSignal;

  private View viewLlVisitor;

  public TabAboutOtherPersonFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_all_signal, "method 'click'");
    viewTvAllSignal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_visitor, "method 'click'");
    viewLlVisitor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run, so a second call throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    viewTvAllSignal.setOnClickListener(null);
    viewTvAllSignal = null;
    viewLlVisitor.setOnClickListener(null);
    viewLlVisitor = null;

    this.target = null;
  }
}
