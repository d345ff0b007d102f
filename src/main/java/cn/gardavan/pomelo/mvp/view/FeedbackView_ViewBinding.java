/*
 * Assigns the feedback type RadioGroup, the list, the text field and its counter from source to
 * the FeedbackView's fields; each lookup throws if its id is missing or of the wrong type. unbind
 * nulls all four and then target.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class FeedbackView_ViewBinding<T extends FeedbackView> implements Unbinder {
  protected T target;

  public FeedbackView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rgType = finder.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etInfo = finder.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.tvCurrentNum = finder.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgType = null;
    target.recyclerView = null;
    target.etInfo = null;
    target.tvCurrentNum = null;

    this.target = null;
  }
}
