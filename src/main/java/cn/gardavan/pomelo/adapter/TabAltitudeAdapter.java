/*
 * Shows Vote items as vote cards and passes taps on a card's controls to listeners the host sets.
 * Each VoteViewHolder fills a card from its Vote: the header and follow button, the like, dislike
 * and comment counts, a three-column grid of voters, and the option list. A bind with a non-empty
 * payload list only refreshes the follow button from the poster's isAttention flag. A full bind
 * rebuilds everything, including new OptionAdapter and VoteUserAdapter instances. The commit
 * button reads the chosen option id from the current OptionAdapter, and every click handler
 * receives the position captured at bind time.
 */
package cn.gardavan.pomelo.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.adapter.RvViewHolder;
import cn.gardavan.pomelo.bean.Option;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.bean.Vote;
import cn.gardavan.pomelo.bean.VoteUser;
import cn.gardavan.pomelo.listener.ItemClickListener;
import cn.gardavan.pomelo.listener.ItemCommitListener;
import cn.gardavan.pomelo.listener.ItemConcernListener;
import cn.gardavan.pomelo.listener.ItemDislikeListener;
import cn.gardavan.pomelo.listener.ItemLikeListener;
import cn.gardavan.pomelo.listener.ItemPhotoListener;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.PreferenceHelper;
import cn.gardavan.pomelo.util.TimeUtil;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.wx.goodview.GoodView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 话题广场适配器
 */

public class TabAltitudeAdapter extends RvAdapter<Vote> {

    /**
     * Shared by two views: the comment area and the whole row both report to this listener through
     * onItemClick.
     */
    private ItemClickListener itemClickListener;// item点击监听

    /**
     * Every listener field starts null and stays null until its setter runs. Click handlers read
     * the field at click time, so a listener set after rows are bound still receives their taps.
     */
    private ItemLikeListener itemLikeListener;

    private ItemDislikeListener itemDislikeListener;

    private ItemCommitListener itemCommitListener;

    private ItemConcernListener itemConcernListener;

    private ItemPhotoListener itemPhotoListener;

    public TabAltitudeAdapter(Context context) {
        super(context);
    }

    /**
     * Every row uses the same layout, whatever the viewType.
     */
    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_altitude;
    }

    /**
     * viewType is ignored, so every row gets a VoteViewHolder.
     */
    @Override
    protected RvViewHolder<Vote> getViewHolder(int viewType, View view) {
        return new VoteViewHolder(view);
    }

    public void setItemPhotoListener(ItemPhotoListener itemPhotoListener){
        this.itemPhotoListener = itemPhotoListener;
    }

    public void setItemConcernListener(ItemConcernListener itemConcernListener){
        this.itemConcernListener = itemConcernListener;
    }

    public void setItemCommitListener(ItemCommitListener itemCommitListener){
        this.itemCommitListener = itemCommitListener;
    }

    public void setItemDislikeListener(ItemDislikeListener itemDislikeListener){
        this.itemDislikeListener = itemDislikeListener;
    }

    public void setItemLikeListener(ItemLikeListener itemLikeListener){
        this.itemLikeListener = itemLikeListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class VoteViewHolder extends RvViewHolder<Vote> {
        @BindView(R.id.civ_head_photo)
        CircleImageView civHeadPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_comment)
        LinearLayout llComent;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.rl_favorite)
        RelativeLayout rlFavorite;
        @BindView(R.id.rl_dis_favorite)
        RelativeLayout rlDisFavorite;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rl_ispicked)
        RelativeLayout rlPicked;
        @BindView(R.id.rv_option)
        RecyclerView rvOption;
        @BindView(R.id.btn_commit)
        Button btnCommit;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_favo)
        ImageView ivFavo;
        @BindView(R.id.tv_favorite)
        TextView tvFavorite;
        @BindView(R.id.iv_disfavo)
        ImageView ivDisFavo;
        @BindView(R.id.tv_dislike)
        TextView tvDislike;
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @BindView(R.id.ll_commited)
        LinearLayout llCommited;
        @BindView(R.id.tv_topic)
        TextView tvTopic;
        @BindView(R.id.ll_label)
        LinearLayout llLabel;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_vote_num)
        TextView tvVoteNum;
        @BindView(R.id.rv_vote_users)
        RecyclerView rvVotes;
        @BindView(R.id.btn_concern)
        Button btnConcern;

        private GoodView gvDisFavorite;
        /**
         * Replaced on each full bind. The commit click calls getOptionId on it, so it must be the
         * adapter built for the vote currently shown in this holder.
         */
        private OptionAdapter optionAdapter;
        private VoteUserAdapter voteUserAdapter;
        /**
         * Taken from the item view in the constructor, and used later to build the voter grid and
         * its adapter.
         */
        private Context context;

        public VoteViewHolder(View view) {
            // The option list gets its vertical layout manager once per holder. Nested scrolling
            // is turned off so the inner list moves with the outer list instead of scrolling on
            // its own.
            super(view);
            context = view.getContext();
            rvOption.setLayoutManager(new LinearLayoutManager(view.getContext()));
            rvOption.setNestedScrollingEnabled(false);
        }

        @Override
        public void onBindData(final int position, Vote bean, List<Object> payoads) {
            // A non-empty payload list marks a partial refresh, such as after a follow action.
            // Only the follow button changes here, and every other view keeps what the last full
            // bind set.
            if (!ListUtil.isEmpty(payoads)) {//局部刷新需要更新的是关注状态
                UserBean userBean = bean.getUserBean();
                if (userBean != null) {
                    if (userBean.isAttention) {
                        btnConcern.setBackgroundResource(R.mipmap.ic_concerned);
                        btnConcern.setEnabled(false);
                    } else {
                        btnConcern.setBackgroundResource(R.mipmap.ic_add_concern);
                        btnConcern.setEnabled(true);
                    }
                }

            } else {

                // The created timestamp is formatted by TimeUtil before display.
                tvTime.setText(TimeUtil.StringToTimeStr(bean.created));
                tvTitle.setText(bean.title);
                // Each count shows the list size, or "0" when ListUtil.isEmpty reports the list
                // empty. The dislike and comment counts below follow the same rule.
                if (!ListUtil.isEmpty(bean.getFavoriteList())) {
                    tvFavorite.setText(bean.getFavoriteList().size() + "");
                } else {
                    tvFavorite.setText("0");
                }
                if (!ListUtil.isEmpty(bean.getDislikeList())) {
                    tvDislike.setText(bean.getDislikeList().size() + "");
                } else {
                    tvDislike.setText("0");
                }

                List<VoteUser> voteUsers = bean.getVoteList();

                // The current user's id, or "" when none is stored. It is compared with the
                // poster's id to hide the follow button and with each voter's id to mark the
                // user's own choice.
                final String myuserId = PreferenceHelper.getString("userId", "");

                // A new grid and adapter on every full bind keeps a recycled row from showing the
                // voters of the item it held before.
                rvVotes.setLayoutManager(new GridLayoutManager(context, 3));
                voteUserAdapter = new VoteUserAdapter(context);
                rvVotes.setAdapter(voteUserAdapter);
                voteUserAdapter.addList(voteUsers);
                //点赞
                if (bean.isLiked) {
                    rlFavorite.setBackgroundResource(R.drawable.shape_person_signal_yellow);
                } else {
                    rlFavorite.setBackgroundResource(R.drawable.shape_person_signal_gray);
                }

                //踩
                if (bean.isDisliked) {
                    rlDisFavorite.setBackgroundResource(R.drawable.shape_person_signal_yellow);
                } else {
                    rlDisFavorite.setBackgroundResource(R.drawable.shape_person_signal_gray);
                }

                if (!ListUtil.isEmpty(bean.getCommentList())) {
                    tvCommentNum.setText(String.valueOf(bean.getCommentList().size()));
                } else {
                    tvCommentNum.setText("0");
                }

                // When the vote has no UserBean, the name, head photo and follow button are not
                // touched, so a recycled row keeps the previous item's values.
                UserBean userBean = bean.getUserBean();
                if (userBean != null) {
                    tvName.setText(userBean.nickname);
                    // The photo is only loaded when a URL is present; the default head photo
                    // shows otherwise.
                    if (!TextUtils.isEmpty(userBean.headPhoto)) {
                        ImageLoader.getInstance().displayImage(userBean.headPhoto, civHeadPhoto, BaseApplication.getDisplayImageOptions(R.mipmap.ic_head_photo));
                    } else {
                        civHeadPhoto.setImageResource(R.mipmap.ic_head_photo);
                    }
                    // The follow button is hidden on the current user's own posts. For anyone else
                    // it is enabled only while isAttention is false.
                    if (userBean._id.equals(myuserId)) {
                        btnConcern.setVisibility(View.GONE);
                    } else {
                        btnConcern.setVisibility(View.VISIBLE);
                        if (userBean.isAttention) {
                            btnConcern.setBackgroundResource(R.mipmap.ic_concerned);
                            btnConcern.setEnabled(false);
                        } else {
                            btnConcern.setBackgroundResource(R.mipmap.ic_add_concern);
                            btnConcern.setEnabled(true);
                        }
                    }
                }

                //内容详情
                if (!TextUtils.isEmpty(bean.content)) {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(bean.content);
                } else {
                    tvContent.setVisibility(View.GONE);
                }

                //加精
                if (bean.isPicked) {
                    rlPicked.setVisibility(View.VISIBLE);
                } else {
                    rlPicked.setVisibility(View.INVISIBLE);
                }

                //今日话题
                if (bean.isTodayTopic) {
                    tvTopic.setVisibility(View.VISIBLE);
                } else {
                    tvTopic.setVisibility(View.INVISIBLE);
                }

                // Adds up the voters of all options. For example, options holding 3, 0 and 2 users
                // give a count of 5, which is passed to OptionAdapter together with the answered
                // flag.
                List<Option> options = bean.getOptionList();
                int count = 0;
                if (!ListUtil.isEmpty(options)) {
                    for (int i = 0; i < options.size(); i++) {
                        if (!ListUtil.isEmpty(options.get(i).getUserList())) {
                            count = count + options.get(i).getUserList().size();
                        }
                    }
                }

                //已投票
                if (bean.isAnswer) {
                    optionAdapter = new OptionAdapter(TabAltitudeAdapter.this.getContext(), true, count);
                    rvOption.setAdapter(optionAdapter);
                    optionAdapter.addList(options);
                    btnCommit.setEnabled(false);
                    btnCommit.setVisibility(View.GONE);
                    llCommited.setVisibility(View.VISIBLE);
                    boolean ischoose = false;
                    if (!ListUtil.isEmpty(voteUsers)) {
                        // The "等N人投了票" text uses the size of the vote list, which can differ from
                        // count, the sum taken over the options.
                        tvVoteNum.setText("等" + voteUsers.size() + "人投了票");
                        // ischoose is always false at this point. Once a voter entry matching the
                        // current user has its option found, later matching entries skip the
                        // option scan. For example, if that voter's optionId equals the _id at
                        // index 1, setClick(1) marks it.
                        if (ischoose == false) {
                            for (int i = 0; i < voteUsers.size(); i ++) {
                                if (voteUsers.get(i).getUserBean()._id.equals(myuserId)) {
                                    if (!ListUtil.isEmpty(options) && !ischoose) {
                                        for (int j = 0; j < options.size(); j++) {
                                            if (voteUsers.get(i).optionId.equals(options.get(j)._id)) {
                                                optionAdapter.setClick(j);
                                                ischoose = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // When the user has not answered, the options are selectable. The commit
                    // button is shown again, enabled, relabelled and restyled, because a recycled
                    // row may have hidden it.
                    optionAdapter = new OptionAdapter(TabAltitudeAdapter.this.getContext(), false, count);
                    rvOption.setAdapter(optionAdapter);
                    optionAdapter.addList(options);
                    llCommited.setVisibility(View.GONE);
                    btnCommit.setEnabled(true);
                    btnCommit.setVisibility(View.VISIBLE);
                    btnCommit.setText("投票");
                    btnCommit.setBackgroundResource(R.drawable.shape_yellow_btn);
                }
            }

            // Click handlers are set again on every bind, for both partial and full binds, so each
            // one captures the position of the current bind.
            llComent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });


            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });

            rlFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemLikeListener != null) {
                        itemLikeListener.like(v, position);
                    }
                }
            });

            rlDisFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemDislikeListener != null) {
                        itemDislikeListener.dislike(v, position);
                    }
                }
            });

            // Sends the id of the option currently chosen in this row's option list, read when the
            // button is clicked.
            btnCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemCommitListener != null) {
                        itemCommitListener.commit(v, position, optionAdapter.getOptionId());
                    }
                }
            });

            btnConcern.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemConcernListener != null) {
                        itemConcernListener.concern(v, position);
                    }
                }
            });

            civHeadPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemPhotoListener != null) {
                        itemPhotoListener.onItemPhoto(v, position);
                    }
                }
            });
        }
    }
}
