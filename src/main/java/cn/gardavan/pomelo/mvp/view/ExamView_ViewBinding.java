/*
 * Fills all sixteen view fields of an ExamView from the source layout in its constructor and nulls
 * every one of them in unbind. After that the binding holds no target and cannot be unbound again.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class ExamView_ViewBinding<T extends ExamView> implements Unbinder {
  protected T target;

  /**
   * The target reference kept here is the only link unbind has back to the view object.
   */
  public ExamView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups use the layout ids. The field-name string labels the error the library raises if a
    // required view is missing or has another class.
    target.llGuide = finder.findRequiredViewAsType(source, R.id.ll_guide, "field 'llGuide'", LinearLayout.class);
    target.llContent = finder.findRequiredViewAsType(source, R.id.ll_exam_content, "field 'llContent'", LinearLayout.class);
    target.tvCurrentTopic = finder.findRequiredViewAsType(source, R.id.tv_current_topic, "field 'tvCurrentTopic'", TextView.class);
    target.tvTotalTopic = finder.findRequiredViewAsType(source, R.id.tv_total_topic, "field 'tvTotalTopic'", TextView.class);
    target.llResult = finder.findRequiredViewAsType(source, R.id.ll_exam_result, "field 'llResult'", LinearLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTopic = finder.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvNote = finder.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvText = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llHobbyResult = finder.findRequiredViewAsType(source, R.id.ll_hobby_exam_result, "field 'llHobbyResult'", LinearLayout.class);
    target.rvLabels = finder.findRequiredViewAsType(source, R.id.rv_labels, "field 'rvLabels'", RecyclerView.class);
    target.rvOtherLabels = finder.findRequiredViewAsType(source, R.id.rv_other_labels, "field 'rvOtherLabels'", RecyclerView.class);
    target.tvResultWords = finder.findRequiredViewAsType(source, R.id.tv_exam_label_result, "field 'tvResultWords'", TextView.class);
    target.llNoResultHobby = finder.findRequiredViewAsType(source, R.id.ll_no_result_hobby, "field 'llNoResultHobby'", LinearLayout.class);
    target.tvResultOtherTitle = finder.findRequiredViewAsType(source, R.id.tv_result_other_title, "field 'tvResultOtherTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since the last step below clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field means the ExamView no longer holds its views once unbound.
    target.llGuide = null;
    target.llContent = null;
    target.tvCurrentTopic = null;
    target.tvTotalTopic = null;
    target.llResult = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.tvTopic = null;
    target.tvNote = null;
    target.tvText = null;
    target.llHobbyResult = null;
    target.rvLabels = null;
    target.rvOtherLabels = null;
    target.tvResultWords = null;
    target.llNoResultHobby = null;
    target.tvResultOtherTitle = null;

    // Clearing the target is what makes any further unbind throw.
    this.target = null;
  }
}
