/*
 * Binds the twenty-four widgets of the vote detail page into an AltitudeDetailsView, on top of
 * what RefreshView_ViewBinding binds, and clears them on unbind. The constructor lets the parent
 * bind first and then looks up each widget by id. unbind does the reverse: it calls the parent,
 * then nulls every field it set.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.view.RefreshView_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class AltitudeDetailsView_ViewBinding<T extends AltitudeDetailsView> extends RefreshView_ViewBinding<T> {
  public AltitudeDetailsView_ViewBinding(T target, Finder finder, Object source) {
    // this.target, which unbind reads, is not declared in this class, so the parent holds the
    // target reference.
    super(target, finder, source);

    // Every lookup is required: a missing id or a view of another class makes
    // findRequiredViewAsType throw. The layout must therefore supply all of them, including both
    // RecyclerViews and both CircleImageViews.
    target.civHeadPhoto = finder.findRequiredViewAsType(source, R.id.civ_head_photo, "field 'civHeadPhoto'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlFavorite = finder.findRequiredViewAsType(source, R.id.rl_favorite, "field 'rlFavorite'", RelativeLayout.class);
    target.rlDisFavorite = finder.findRequiredViewAsType(source, R.id.rl_dis_favorite, "field 'rlDisFavorite'", RelativeLayout.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlPicked = finder.findRequiredViewAsType(source, R.id.rl_ispicked, "field 'rlPicked'", RelativeLayout.class);
    target.rvOption = finder.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    target.btnCommit = finder.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivFavo = finder.findRequiredViewAsType(source, R.id.iv_favo, "field 'ivFavo'", ImageView.class);
    target.tvFavorite = finder.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
    target.ivDisFavo = finder.findRequiredViewAsType(source, R.id.iv_disfavo, "field 'ivDisFavo'", ImageView.class);
    target.tvDislike = finder.findRequiredViewAsType(source, R.id.tv_dislike, "field 'tvDislike'", TextView.class);
    target.tvCommentNum = finder.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvTopic = finder.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.llCommited = finder.findRequiredViewAsType(source, R.id.ll_commited, "field 'llCommited'", LinearLayout.class);
    target.llLabel = finder.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.tvLabel = finder.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvVoteNum = finder.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tvVoteNum'", TextView.class);
    target.rvVotes = finder.findRequiredViewAsType(source, R.id.rv_vote_users, "field 'rvVotes'", RecyclerView.class);
    target.btnConcern = finder.findRequiredViewAsType(source, R.id.btn_concern, "field 'btnConcern'", Button.class);
    target.etComment = finder.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.civMine = finder.findRequiredViewAsType(source, R.id.civ_mine, "field 'civMine'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind, so the fields below can still be cleared
    // if the parent drops its own reference.
    T target = this.target;

    // The parent's unbind runs before this class clears its own fields.
    super.unbind();

    // Nulling each field makes the target let go of its views.
    target.civHeadPhoto = null;
    target.tvName = null;
    target.rlFavorite = null;
    target.rlDisFavorite = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.rlPicked = null;
    target.rvOption = null;
    target.btnCommit = null;
    target.tvContent = null;
    target.ivFavo = null;
    target.tvFavorite = null;
    target.ivDisFavo = null;
    target.tvDislike = null;
    target.tvCommentNum = null;
    target.tvTopic = null;
    target.llCommited = null;
    target.llLabel = null;
    target.tvLabel = null;
    target.tvVoteNum = null;
    target.rvVotes = null;
    target.btnConcern = null;
    target.etComment = null;
    target.civMine = null;
  }
}
