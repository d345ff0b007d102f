/*
 * Connects BindPhoneActivity to its layout. The constructor assigns the toolbar field and routes
 * debounced clicks on the code and bind buttons to the activity's doClick, which tells them apart
 * by id. Unbind clears the field, detaches both listeners and sets target to null, so a second
 * call throws.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener that captured target.
   */
  private View viewBtnCode;

  private View viewBtnBind;

  public BindPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_code, "method 'doClick'");
    viewBtnCode = view;
    // Repeated clicks in quick succession are dropped, so one tap triggers one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bind, "method 'doClick'");
    viewBtnBind = view;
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

    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewBtnBind.setOnClickListener(null);
    viewBtnBind = null;

    this.target = null;
  }
}
