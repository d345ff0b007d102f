/*
 * Wires a ReportView's report-screen views into its fields and later releases them. The
 * constructor looks up every required view by id through the Finder as soon as it runs. unbind()
 * nulls those fields so the target stops holding the views. Each binding serves one target once.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class ReportView_ViewBinding<T extends ReportView> implements Unbinder {
  /**
   * Bound target. unbind() sets it to null, and that null marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public ReportView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup must find its view with the expected type. The quoted text names the field in
    // the error raised when it does not.
    target.rb1 = finder.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = finder.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = finder.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = finder.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    target.rb5 = finder.findRequiredViewAsType(source, R.id.rb_5, "field 'rb5'", RadioButton.class);
    target.etInfo = finder.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.tvCurrentNum = finder.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
    target.aSwitch = finder.findRequiredViewAsType(source, R.id.switch1, "field 'aSwitch'", Switch.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() stops here with an exception rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.etInfo = null;
    target.tvCurrentNum = null;
    target.aSwitch = null;
    target.recyclerView = null;

    this.target = null;
  }
}
