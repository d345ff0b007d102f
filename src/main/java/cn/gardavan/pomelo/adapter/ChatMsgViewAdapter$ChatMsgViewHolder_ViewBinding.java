/*
 * Fills the sixteen view fields of a chat message holder by looking up each id in the source view,
 * and sets them back to null on unbind. The constructor does every lookup at once, so a layout
 * missing one of these ids fails when the holder is bound, not later in onBindData. The binding
 * keeps the holder in target until unbind, which clears every field and then target itself, so a
 * second unbind throws.
 */
package cn.gardavan.pomelo.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatMsgViewAdapter$ChatMsgViewHolder_ViewBinding<T extends ChatMsgViewAdapter.ChatMsgViewHolder> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType both finds the view by id and checks its class; the quoted field name
   * only labels the error raised when that view is missing or of the wrong type.
   */
  public ChatMsgViewAdapter$ChatMsgViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvSendTime = finder.findRequiredViewAsType(source, R.id.tv_sendtime, "field 'tvSendTime'", TextView.class);
    target.tvLeftUserName = finder.findRequiredViewAsType(source, R.id.tv_username_left, "field 'tvLeftUserName'", TextView.class);
    target.tvRightUserName = finder.findRequiredViewAsType(source, R.id.tv_username_right, "field 'tvRightUserName'", TextView.class);
    target.rlLeft = finder.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    target.rlRight = finder.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRightContent = finder.findRequiredViewAsType(source, R.id.tv_chatcontent_right, "field 'tvRightContent'", TextView.class);
    target.tvLeftContent = finder.findRequiredViewAsType(source, R.id.tv_chatcontent_left, "field 'tvLeftContent'", TextView.class);
    target.civLeftHeadPhoto = finder.findRequiredViewAsType(source, R.id.civ_userhead_left, "field 'civLeftHeadPhoto'", CircleImageView.class);
    target.civRightHeadPhoto = finder.findRequiredViewAsType(source, R.id.civ_userhead_right, "field 'civRightHeadPhoto'", CircleImageView.class);
    target.ivLeftPhoto = finder.findRequiredViewAsType(source, R.id.iv_left_photo, "field 'ivLeftPhoto'", ImageView.class);
    target.ivRightPhoto = finder.findRequiredViewAsType(source, R.id.iv_right_photo, "field 'ivRightPhoto'", ImageView.class);
    target.flLeftPhoto = finder.findRequiredViewAsType(source, R.id.fl_left_photo, "field 'flLeftPhoto'", FrameLayout.class);
    target.flRightPhoto = finder.findRequiredViewAsType(source, R.id.fl_right_photo, "field 'flRightPhoto'", FrameLayout.class);
    target.progressBarLeft = finder.findRequiredViewAsType(source, R.id.progressbar_left, "field 'progressBarLeft'", ProgressBar.class);
    target.progressBarRight = finder.findRequiredViewAsType(source, R.id.progressbar_right, "field 'progressBarRight'", ProgressBar.class);
    target.llItem = finder.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSendTime = null;
    target.tvLeftUserName = null;
    target.tvRightUserName = null;
    target.rlLeft = null;
    target.rlRight = null;
    target.tvRightContent = null;
    target.tvLeftContent = null;
    target.civLeftHeadPhoto = null;
    target.civRightHeadPhoto = null;
    target.ivLeftPhoto = null;
    target.ivRightPhoto = null;
    target.flLeftPhoto = null;
    target.flRightPhoto = null;
    target.progressBarLeft = null;
    target.progressBarRight = null;
    target.llItem = null;

    // Dropping the holder reference last lets the check above catch any later call.
    this.target = null;
  }
}
