/*
 * Fills the text entry and the current-count label of an EditInfoView from the source layout, and
 * clears both again in unbind.
 */
package cn.gardavan.pomelo.mvp.view;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class EditInfoView_ViewBinding<T extends EditInfoView> implements Unbinder {
  protected T target;

  public EditInfoView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.etInfo = finder.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.tvCurrentNum = finder.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind is single-use: the target is nulled at the end, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInfo = null;
    target.tvCurrentNum = null;

    this.target = null;
  }
}
