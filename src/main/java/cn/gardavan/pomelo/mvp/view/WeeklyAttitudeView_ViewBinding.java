/*
 * Fills the nine annotated view fields of a WeeklyAttitudeView from a layout source and clears
 * them on unbind, building on RefreshView_ViewBinding for the parent class's fields. Both
 * construction and unbind run the parent step first, then handle this class's fields.
 */
package cn.gardavan.pomelo.mvp.view;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.view.RefreshView_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class WeeklyAttitudeView_ViewBinding<T extends WeeklyAttitudeView> extends RefreshView_ViewBinding<T> {
  public WeeklyAttitudeView_ViewBinding(T target, Finder finder, Object source) {
    // The parent binding runs first so the RefreshView fields exist before this subclass adds its
    // own.
    super(target, finder, source);

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.etComment = finder.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvParticipantTitle = finder.findRequiredViewAsType(source, R.id.tv_participant_title, "field 'tvParticipantTitle'", TextView.class);
    target.tvCommentTitle = finder.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    target.tvFavoriteTitle = finder.findRequiredViewAsType(source, R.id.tv_favorite_title, "field 'tvFavoriteTitle'", TextView.class);
    target.tvParticipantSummarize = finder.findRequiredViewAsType(source, R.id.tv_participant_summarize, "field 'tvParticipantSummarize'", TextView.class);
    target.tvFavoriteSummarize = finder.findRequiredViewAsType(source, R.id.tv_favorite_summarize, "field 'tvFavoriteSummarize'", TextView.class);
    target.tvCommentSummarize = finder.findRequiredViewAsType(source, R.id.tv_comment_summarize, "field 'tvCommentSummarize'", TextView.class);
    target.tvGuide = finder.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.civMine = finder.findRequiredViewAsType(source, R.id.civ_mine, "field 'civMine'", CircleImageView.class);
  }

  @Override public void unbind() {
    // target is read into a local before super.unbind() so the fields below can still be nulled
    // afterwards, whatever the parent does with its own reference.
    T target = this.target;
    super.unbind();

    target.etComment = null;
    target.tvParticipantTitle = null;
    target.tvCommentTitle = null;
    target.tvFavoriteTitle = null;
    target.tvParticipantSummarize = null;
    target.tvFavoriteSummarize = null;
    target.tvCommentSummarize = null;
    target.tvGuide = null;
    target.civMine = null;
  }
}
