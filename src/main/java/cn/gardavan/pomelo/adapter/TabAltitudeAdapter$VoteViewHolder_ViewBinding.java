/*
 * The binding is created by the matching VoteViewHolder_ViewBinder's bind, and it fills all 24
 * fields in one pass inside the constructor, in the order listed. Because the lookups are
 * sequential, an exception at one id leaves the fields before it set and the rest untouched. The
 * holder stays referenced through target until the single allowed unbind clears the same 24
 * fields.
 */
package cn.gardavan.pomelo.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Assigns each view field of VoteViewHolder by its layout id, and sets them back to null on
 * unbind.
 */
public class TabAltitudeAdapter$VoteViewHolder_ViewBinding<T extends TabAltitudeAdapter.VoteViewHolder> implements Unbinder {
  /**
   * Written once in the constructor and read by unbind, which uses it to reach the holder whose
   * fields it must clear.
   */
  protected T target;

  /**
   * source is searched by finder for every id below; the same finder and source serve all 24
   * lookups.
   */
  public TabAltitudeAdapter$VoteViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here rather than later
    // in onBindData. The quoted field name is used in that failure message.
    target.civHeadPhoto = finder.findRequiredViewAsType(source, R.id.civ_head_photo, "field 'civHeadPhoto'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // llComent is filled from ll_comment; the field and id are spelled differently, so renaming
    // either one means checking the other side too.
    target.llComent = finder.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComent'", LinearLayout.class);
    target.llItem = finder.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.rlFavorite = finder.findRequiredViewAsType(source, R.id.rl_favorite, "field 'rlFavorite'", RelativeLayout.class);
    target.rlDisFavorite = finder.findRequiredViewAsType(source, R.id.rl_dis_favorite, "field 'rlDisFavorite'", RelativeLayout.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rlPicked is filled from rl_ispicked, another field whose name differs from its id.
    target.rlPicked = finder.findRequiredViewAsType(source, R.id.rl_ispicked, "field 'rlPicked'", RelativeLayout.class);
    // Two separate RecyclerViews are bound, rvOption here and rvVotes from rv_vote_users. This
    // binding only finds them and sets no adapter or layout manager on either.
    target.rvOption = finder.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    target.btnCommit = finder.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivFavo = finder.findRequiredViewAsType(source, R.id.iv_favo, "field 'ivFavo'", ImageView.class);
    target.tvFavorite = finder.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
    target.ivDisFavo = finder.findRequiredViewAsType(source, R.id.iv_disfavo, "field 'ivDisFavo'", ImageView.class);
    target.tvDislike = finder.findRequiredViewAsType(source, R.id.tv_dislike, "field 'tvDislike'", TextView.class);
    target.tvCommentNum = finder.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvTopic = finder.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    // llCommited comes from ll_commited.
    target.llCommited = finder.findRequiredViewAsType(source, R.id.ll_commited, "field 'llCommited'", LinearLayout.class);
    target.llLabel = finder.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.tvLabel = finder.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvVoteNum = finder.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tvVoteNum'", TextView.class);
    target.rvVotes = finder.findRequiredViewAsType(source, R.id.rv_vote_users, "field 'rvVotes'", RecyclerView.class);
    // btnConcern is the last lookup. Reaching the end of the constructor therefore means every one
    // of the 24 fields is non-null, since a failed lookup throws rather than returning null.
    target.btnConcern = finder.findRequiredViewAsType(source, R.id.btn_concern, "field 'btnConcern'", Button.class);
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws because target is already null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the holder's references to its views.
    target.civHeadPhoto = null;
    target.tvName = null;
    target.llComent = null;
    target.llItem = null;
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
    // Fields are cleared in the same order they were bound, so the 24 assignments here mirror the
    // constructor one for one.
    target.btnConcern = null;

    // Clearing target marks this binding as released, which is what the check above relies on.
    this.target = null;
  }
}
