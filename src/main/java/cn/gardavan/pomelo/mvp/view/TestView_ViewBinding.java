/*
 * Binds a TestView's tvCompleteNum field to the text view with id tv_complete_num in a source, and
 * nulls it on unbind.
 */
package cn.gardavan.pomelo.mvp.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class TestView_ViewBinding<T extends TestView> implements Unbinder {
  protected T target;

  public TestView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvCompleteNum = finder.findRequiredViewAsType(source, R.id.tv_complete_num, "field 'tvCompleteNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind passes, because it clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCompleteNum = null;

    this.target = null;
  }
}
