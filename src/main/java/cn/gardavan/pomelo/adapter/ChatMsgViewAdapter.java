/*
 * Feeds chat messages into a RecyclerView through RvAdapter, drawing each message in one row
 * layout that holds a left bubble for the other user and a right bubble for the logged-in user,
 * and shows only one of them. The adapter keeps the other user's UserBean, the login name and head
 * photo read from PreferenceHelper, and the message list; the inner holder reads all of these
 * directly. onBindData sets the time header from the gap to the previous message, fills the text
 * or image of the chosen side, then rebinds click listeners that forward to whatever listeners the
 * setters installed.
 */
package cn.gardavan.pomelo.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.adapter.RvViewHolder;
import cn.gardavan.pomelo.bean.MessageBean;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.listener.ItemClickListener;
import cn.gardavan.pomelo.listener.ItemClickPhotoListener;
import cn.gardavan.pomelo.listener.ItemClickUserListener;
import cn.gardavan.pomelo.util.PreferenceHelper;
import cn.gardavan.pomelo.util.TimeUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 聊天消息列表适配器
 */
public class ChatMsgViewAdapter extends RvAdapter<MessageBean> {

    /**
     * Shared message list, set from getList() each time a holder is created; onBindData reads the
     * entry before the bound position from it.
     */
    private List<MessageBean> list;//消息对象数组

    private ItemClickListener itemClickListener;
    /**用户bean*/
    private UserBean userBean;
    /**
     * Nickname and head photo of the logged-in user, read again by each new holder and shown on
     * the right side.
     */
    private String loginUserName;
    private String loginUserHeadphoto;
    private ItemClickUserListener itemClickUserListener;
    private ItemClickPhotoListener itemClickPhotoListener;

    /**
     * userBean is the other party of the chat; its nickname and headPhoto fill the left side, so
     * it must not be null once left-side messages are bound.
     */
    public ChatMsgViewAdapter(Context context, UserBean userBean) {
        super(context);
        this.userBean = userBean;
    }

    /**
     * Every view type uses the same layout, because each row contains both sides and onBindData
     * hides the unused one.
     */
    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_msg_text_left;
    }

    @Override
    protected RvViewHolder<MessageBean> getViewHolder(int viewType, View itemView) {
        return new ChatMsgViewHolder(itemView);
    }

    class ChatMsgViewHolder extends RvViewHolder<MessageBean> {
        /**
         * Per-holder flags: once a side's name or head photo has been set on this holder, later
         * binds skip that step and keep what is already shown.
         */
        private boolean isShowLeftName;
        private boolean isShowRightName;
        private boolean isShowLeftPhoto;
        private boolean isShowRightPhoto;

        @BindView(R.id.tv_sendtime) TextView tvSendTime;//时间显示栏
        @BindView(R.id.tv_username_left) TextView tvLeftUserName;//用户名
        @BindView(R.id.tv_username_right) TextView tvRightUserName;//用户名
        @BindView(R.id.rl_left) RelativeLayout rlLeft;
        @BindView(R.id.rl_right) RelativeLayout rlRight;
        @BindView(R.id.tv_chatcontent_right) TextView tvRightContent;//聊天内容
        @BindView(R.id.tv_chatcontent_left) TextView tvLeftContent;//聊天内容
        @BindView(R.id.civ_userhead_left) CircleImageView civLeftHeadPhoto;//对方头像
        @BindView(R.id.civ_userhead_right) CircleImageView civRightHeadPhoto;//自己头像
        @BindView(R.id.iv_left_photo) ImageView ivLeftPhoto;
        @BindView(R.id.iv_right_photo) ImageView ivRightPhoto;
        @BindView(R.id.fl_left_photo) FrameLayout flLeftPhoto;
        @BindView(R.id.fl_right_photo) FrameLayout flRightPhoto;
        @BindView(R.id.progressbar_left) ProgressBar progressBarLeft;
        @BindView(R.id.progressbar_right) ProgressBar progressBarRight;
        @BindView(R.id.ll_item) LinearLayout llItem;

        public ChatMsgViewHolder(View view) {
            super(view);
            // Preferences are read here with an empty default, so each new holder picks up the
            // current stored values; an empty head photo path later skips loading the right
            // avatar.
            loginUserName = PreferenceHelper.getString("nickname", "");
            loginUserHeadphoto = PreferenceHelper.getString("headPhoto", "");
            list = getList();
            isShowLeftPhoto = false;
            isShowRightPhoto = false;
            isShowLeftName = false;
            isShowLeftName = false;
        }

        @Override
        public void onBindData(final int position, final MessageBean bean, List<Object> payloads) {
            // The time header appears on the first row and wherever more than five minutes (300000
            // ms) passed since the previous message. Example: previous at 10:00:00 and current at
            // 10:06:00 give 360000 ms, so the header shows; a gap of exactly 5:00 hides it.
            long currentTime = TimeUtil.getLong(bean.getDate());
            if (position > 0) {
                long previousTime = TimeUtil.getLong(list.get(position - 1).getDate());
                if (currentTime - previousTime > 5 * 60 * 1000) {
                    tvSendTime.setVisibility(View.VISIBLE);
                    tvSendTime.setText(TimeUtil.getNewChatTime(currentTime));
                } else {
                    // GONE is set explicitly because a recycled holder may still show the header
                    // from an earlier row.
                    tvSendTime.setVisibility(View.GONE);
                }
            } else {
                tvSendTime.setVisibility(View.VISIBLE);
                tvSendTime.setText(TimeUtil.getNewChatTime(currentTime));
            }

            if (bean.getIsComMeg()) {//这是对方发过来的消息，文字显示在左边
                if (!isShowLeftName) {
                    tvLeftUserName.setText(userBean.nickname);
                    isShowLeftName = true;
                }
                // Both containers are set on every bind, since a recycled holder may have last
                // shown the other side.
                rlLeft.setVisibility(View.VISIBLE);
                rlRight.setVisibility(View.GONE);

                // The left avatar loads at most once per holder, and only when the other user has
                // a head photo; otherwise the view keeps whatever it showed before.
                if (!isShowLeftPhoto 
                        && !TextUtils.isEmpty(userBean.headPhoto)) {
                    ImageLoader.getInstance().displayImage(userBean.headPhoto,
                            civLeftHeadPhoto, BaseApplication.getDisplayImageOptions(R.mipmap.ic_head_photo));
                    isShowLeftPhoto = true;
                }
                // Type 0 is plain text and type 1 an image; any other type leaves the content
                // views as the previous bind left them.
                if (bean.getType() == 0) {
                    tvLeftContent.setVisibility(View.VISIBLE);
                    flLeftPhoto.setVisibility(View.GONE);
                    tvLeftContent.setText(bean.getText());
                } else if (bean.getType() == 1) {//显示图片
                    tvLeftContent.setVisibility(View.GONE);
                    flLeftPhoto.setVisibility(View.VISIBLE);
                    // The spinner follows getIsLoading, so the row must be bound again after
                    // loading ends for the spinner to go away.
                    if (bean.getIsLoading()) {
                        progressBarLeft.setVisibility(View.VISIBLE);
                    } else {
                        progressBarLeft.setVisibility(View.GONE);
                    }
                    // For images, text holds either a web URL, loaded through ImageLoader, or a
                    // local file path decoded straight into a bitmap on this thread.
                    if (bean.getText().startsWith("http://") || bean.getText().startsWith("https://")) {
                        ImageLoader.getInstance().displayImage(bean.getText(), ivLeftPhoto,
                                BaseApplication.getDisplayImageOptions(R.mipmap.ic_head_photo));
                    } else {
                        ivLeftPhoto.setImageBitmap(BitmapFactory.decodeFile(bean.getText()));
                    }
                }
            } else {//这是自己发出去的消息，文字显示在右边
                // Mirror of the left branch, using the logged-in user's name and head photo.
                if (!isShowRightName) {
                    tvRightUserName.setText(loginUserName);
                    isShowRightName = true;
                }
                rlLeft.setVisibility(View.GONE);
                rlRight.setVisibility(View.VISIBLE);

                if (!isShowRightPhoto
                        && !TextUtils.isEmpty(loginUserHeadphoto)) {
                        ImageLoader.getInstance().displayImage(loginUserHeadphoto,
                                civRightHeadPhoto, BaseApplication.getDisplayImageOptions(R.mipmap.ic_head_photo));
                        isShowRightPhoto = true;
                }
                if (bean.getType() == 0) {
                    tvRightContent.setVisibility(View.VISIBLE);
                    flRightPhoto.setVisibility(View.GONE);
                    tvRightContent.setText(bean.getText());
                } else if (bean.getType() == 1) {
                    tvRightContent.setVisibility(View.GONE);
                    flRightPhoto.setVisibility(View.VISIBLE);
                    if (bean.getText().startsWith("http://") || bean.getText().startsWith("https://")) {
                        ImageLoader.getInstance().displayImage(bean.getText(), ivRightPhoto,
                                BaseApplication.getDisplayImageOptions(R.mipmap.ic_head_photo));
                    } else {
                        ivRightPhoto.setImageBitmap(BitmapFactory.decodeFile(bean.getText()));
                    }
                    if (bean.getIsLoading()) {
                        progressBarRight.setVisibility(View.VISIBLE);
                    } else {
                        progressBarRight.setVisibility(View.GONE);
                    }
                }
            }

            // Listeners are replaced on every bind because they capture this row's position and
            // bean; the boolean tells the listener whether the other user's avatar (true) or the
            // own avatar (false) was tapped.
            civLeftHeadPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickUserListener != null) {
                        itemClickUserListener.onItemClickUser(view, position, true);
                    }
                }
            });

            civRightHeadPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickUserListener != null) {
                        itemClickUserListener.onItemClickUser(view, position, false);
                    }
                }
            });

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, position);
                    }
                }
            });

            // Both photo listeners pass the message text, which for image messages is the image
            // URL or file path.
            ivLeftPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickPhotoListener != null) {
                        itemClickPhotoListener.clickPhoto(view, position, bean.getText());
                    }
                }
            });

            ivRightPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickPhotoListener != null) {
                        itemClickPhotoListener.clickPhoto(view, position, bean.getText());
                    }
                }
            });
        }
    }

    /**
     * Listeners may stay null or be changed later; each click reads the current field, so a
     * listener set after binding still receives clicks.
     */
    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemClickUserListener(ItemClickUserListener listener) {
        itemClickUserListener = listener;
    }
    
    public void setItemClickPhotoListener(ItemClickPhotoListener listener) {
        itemClickPhotoListener = listener;
    }

}
