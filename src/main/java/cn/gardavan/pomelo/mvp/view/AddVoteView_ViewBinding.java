/*
 * Finds the vote-creation form's widgets in a source view, stores them in an AddVoteView's
 * package-private fields, and clears them again on unbind. The form has six text inputs: a title,
 * the content and four options. Each input is paired with a TextView that shows its count. An
 * instance can be unbound only once. After unbind it drops its target reference, so a second call
 * fails.
 */
package cn.gardavan.pomelo.mvp.view;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class AddVoteView_ViewBinding<T extends AddVoteView> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: findRequiredViewAsType throws if the id is missing from source or
   * the view is not of the given class, so the layout must hold all twelve ids.
   */
  public AddVoteView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etOption_1 = finder.findRequiredViewAsType(source, R.id.et_option_1, "field 'etOption_1'", EditText.class);
    target.etOption_2 = finder.findRequiredViewAsType(source, R.id.et_option_2, "field 'etOption_2'", EditText.class);
    target.etOption_3 = finder.findRequiredViewAsType(source, R.id.et_option_3, "field 'etOption_3'", EditText.class);
    target.etOption_4 = finder.findRequiredViewAsType(source, R.id.et_option_4, "field 'etOption_4'", EditText.class);
    target.tvTitleCount = finder.findRequiredViewAsType(source, R.id.tv_title_count, "field 'tvTitleCount'", TextView.class);
    target.tvContentCount = finder.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    target.tvOption_1_Count = finder.findRequiredViewAsType(source, R.id.tv_option_1_count, "field 'tvOption_1_Count'", TextView.class);
    target.tvOption_2_Count = finder.findRequiredViewAsType(source, R.id.tv_option_2_count, "field 'tvOption_2_Count'", TextView.class);
    target.tvOption_3_Count = finder.findRequiredViewAsType(source, R.id.tv_option_3_count, "field 'tvOption_3_Count'", TextView.class);
    target.tvOption_4_Count = finder.findRequiredViewAsType(source, R.id.tv_option_4_count, "field 'tvOption_4_Count'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields makes the target let go of the views it was bound to.
    target.etTitle = null;
    target.etContent = null;
    target.etOption_1 = null;
    target.etOption_2 = null;
    target.etOption_3 = null;
    target.etOption_4 = null;
    target.tvTitleCount = null;
    target.tvContentCount = null;
    target.tvOption_1_Count = null;
    target.tvOption_2_Count = null;
    target.tvOption_3_Count = null;
    target.tvOption_4_Count = null;

    // Clearing the target marks this binding as spent for the check above.
    this.target = null;
  }
}
