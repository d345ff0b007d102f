/*
 * Shows the detail page of one vote: author, time, title, like and dislike counts, the options,
 * who voted, and a comment box. onAttachView must run first, because it sets up both lists,
 * creates the voter adapter and reads the signed-in user's id, which display compares authors and
 * voters against. display fills the widgets from a Vote and builds a new option adapter each time.
 * getOptionId later reads the chosen option from that adapter. The small setters update single
 * widgets after an action without a full redisplay.
 */
package cn.gardavan.pomelo.mvp.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.OptionAdapter;
import cn.gardavan.pomelo.adapter.VoteUserAdapter;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.view.RefreshView;
import cn.gardavan.pomelo.bean.Option;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.bean.Vote;
import cn.gardavan.pomelo.bean.VoteUser;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.PreferenceHelper;
import cn.gardavan.pomelo.util.TimeUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AltitudeDetailsView extends RefreshView {

    @BindView(R.id.civ_head_photo) CircleImageView civHeadPhoto;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.rl_favorite)RelativeLayout rlFavorite;
    @BindView(R.id.rl_dis_favorite)RelativeLayout rlDisFavorite;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.rl_ispicked)RelativeLayout rlPicked;
    @BindView(R.id.rv_option) RecyclerView rvOption;
    @BindView(R.id.btn_commit) Button btnCommit;
    @BindView(R.id.tv_content) TextView tvContent;
    @BindView(R.id.iv_favo) ImageView ivFavo;
    @BindView(R.id.tv_favorite) TextView tvFavorite;
    @BindView(R.id.iv_disfavo) ImageView ivDisFavo;
    @BindView(R.id.tv_dislike) TextView tvDislike;
    @BindView(R.id.tv_comment_num) TextView tvCommentNum;
    @BindView(R.id.tv_topic) TextView tvTopic;
    @BindView(R.id.ll_commited)LinearLayout llCommited;
    @BindView(R.id.ll_label)LinearLayout llLabel;
    @BindView(R.id.tv_label)TextView tvLabel;
    @BindView(R.id.tv_vote_num)TextView tvVoteNum;
    @BindView(R.id.rv_vote_users)RecyclerView rvVotes;
    @BindView(R.id.btn_concern)Button btnConcern;
    @BindView(R.id.et_comment)EditText etComment;
    @BindView(R.id.civ_mine)CircleImageView civMine;
    /**
     * Signed-in user's id, read from preferences on attach; it defaults to an empty string, which
     * matches no non-empty author or voter id.
     */
    private String userId;
    /**
     * Assigned only inside display, replaced on every call and null until the first one.
     */
    private OptionAdapter adapter;
    private VoteUserAdapter voteUserAdapter;
    private Context context;

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
        context = view.getContext();
        rvOption.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Voter avatars sit in a three-column grid, so seven voters fill rows of 3, 3 and 1.
        rvVotes.setLayoutManager(new GridLayoutManager(context,3));
        voteUserAdapter = new VoteUserAdapter(context);
        rvVotes.setAdapter(voteUserAdapter);
        userId = PreferenceHelper.getString("userId","");
    }

    /**
     * Only forwards to RefreshView; rvOption gets its own adapter inside display.
     */
    @Override
    public void setAdapter(RvAdapter adapter) {
        super.setAdapter(adapter);
    }

    /**
     * The like and dislike labels show list sizes, so a vote with two likes and no dislikes shows
     * 2 and 0.
     */
    public void display(Vote vote){
        tvTime.setText(TimeUtil.StringToTimeStr(vote.created));
        tvTitle.setText(vote.title);
        tvFavorite.setText(vote.getFavoriteList().size()+"");
        tvDislike.setText(vote.getDislikeList().size()+"");
        if (vote.isPicked){
            rlPicked.setVisibility(View.VISIBLE);
        } else {
            rlPicked.setVisibility(View.INVISIBLE);
        }
        // With no author, the name, photo and follow button keep whatever they showed before.
        UserBean userBean = vote.getUserBean();
        if (userBean !=null){
            tvName.setText(userBean.nickname);
            // Without a photo URL, the head image keeps its current picture.
            if (!TextUtils.isEmpty(userBean.headPhoto)){
                ImageLoader.getInstance().displayImage(userBean.headPhoto,civHeadPhoto, BaseApplication.getDisplayImageOptions(R.mipmap.ic_head_photo));
            }
            // The follow button is hidden on the user's own vote. Otherwise it shows whether the
            // author is followed, and it is disabled once the author is followed.
            if (userBean._id.equals(userId)){
                btnConcern.setVisibility(View.GONE);
            } else {
                btnConcern.setVisibility(View.VISIBLE);
                if (userBean.isAttention){
                    btnConcern.setBackgroundResource(R.mipmap.ic_concerned);
                    btnConcern.setEnabled(false);
                } else {
                    btnConcern.setBackgroundResource(R.mipmap.ic_add_concern);
                    btnConcern.setEnabled(true);
                }
            }
        }
        // With no comments the label keeps its previous text; three comments show as 评论 3.
        if (!ListUtil.isEmpty(vote.getCommentList())){
            tvCommentNum.setText("评论 "+vote.getCommentList().size());
        }
        List<VoteUser> voteUsers = vote.getVoteList();
        List<Option> options = vote.getOptionList();
        // Voters are added to the grid adapter on every display call.
        voteUserAdapter.addList(voteUsers);
        // count is the total number of voters across all options: options with 2, 0 and 5 users
        // give 7. Both OptionAdapter branches below receive it.
        int count = 0;
        if(!ListUtil.isEmpty(options)){
            for (int i=0;i<options.size();i++){
                if (!ListUtil.isEmpty(options.get(i).getUserList()))
                    count += options.get(i).getUserList().size();
            }
        }
        // 判断是否已投过
        if (vote.isAnswer){
            // An answered vote swaps the vote button for the committed panel, and the options are
            // shown in OptionAdapter's answered mode.
            btnCommit.setEnabled(false);
            btnCommit.setVisibility(View.GONE);
            llCommited.setVisibility(View.VISIBLE);
            adapter = new OptionAdapter(context, true,count);
            rvOption.setAdapter(adapter);
            adapter.addList(vote.getOptionList());
            // Once one of the current user's votes has been highlighted, later votes by the same
            // user skip the option search.
            boolean ischoose = false;
            if(!ListUtil.isEmpty(voteUsers)){
                // Four voters show as 等4人投了票.
                tvVoteNum.setText("等"+voteUsers.size()+"人投了票");
                // 已投票的，将其所在option高亮显示
                if (!ischoose){
                    for (int i=0;i<voteUsers.size();i++){
                        // A voter is the current user when its user id equals userId; the index j
                        // of the option it chose goes to setClick.
                        if(voteUsers.get(i).getUserBean()._id.equals(userId)){
                            if (!ListUtil.isEmpty(options)){
                                if (!ischoose){
                                    for (int j=0;j<options.size();j++){
                                        if (voteUsers.get(i).optionId.equals(options.get(j)._id)){
                                            adapter.setClick(j);
                                            ischoose = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // An unanswered vote shows the enabled vote button labelled 投票, and the options in
            // unanswered mode.
            llCommited.setVisibility(View.GONE);
            btnCommit.setEnabled(true);
            btnCommit.setText("投票");
            btnCommit.setBackgroundResource(R.drawable.shape_yellow_btn);
            adapter = new OptionAdapter(context, false,count);
            rvOption.setAdapter(adapter);
            adapter.addList(vote.getOptionList());
        }
        if (vote.isTodayTopic){
            tvTopic.setVisibility(View.VISIBLE);
        } else {
            tvTopic.setVisibility(View.INVISIBLE);
        }
        // 收藏点赞
        if (vote.isLiked){
            rlFavorite.setBackgroundResource(R.drawable.shape_person_signal_yellow);
        } else {
            rlFavorite.setBackgroundResource(R.drawable.shape_person_signal_gray);
        }
        if (vote.isDisliked){
            rlDisFavorite.setBackgroundResource(R.drawable.shape_person_signal_yellow);
        } else {
            rlDisFavorite.setBackgroundResource(R.drawable.shape_person_signal_gray);
        }

        if (vote.isAnswer){
            btnCommit.setEnabled(false);
            btnCommit.setVisibility(View.GONE);
            llCommited.setVisibility(View.VISIBLE);

        } else {
            llCommited.setVisibility(View.GONE);
            btnCommit.setEnabled(true);
            btnCommit.setText("投票");
            btnCommit.setBackgroundResource(R.drawable.shape_yellow_btn);
        }
    }

    /**
     * Returns the comment box text as typed, untrimmed and possibly empty.
     */
    public String getComment(){
        return etComment.getText().toString();
    }

    public void clearCommentContent(){
        etComment.setText("");
    }

    /**
     * With no stored photo the bundled head image is set, replacing any earlier picture.
     */
    public void initUserHeadPhoto(){
        String photo = PreferenceHelper.getString("headPhoto","");
        if (!TextUtils.isEmpty(photo)){
            ImageLoader.getInstance().displayImage(photo,civMine, BaseApplication.getDisplayImageOptions(R.mipmap.ic_head_photo));
        } else {
            civMine.setImageResource(R.mipmap.ic_head_photo);
        }
    }

    /**
     * Applies the same like colours as display, so the state can change without redrawing the
     * whole page.
     */
    public void setIsLiked(boolean b){
        if (b){
            rlFavorite.setBackgroundResource(R.drawable.shape_person_signal_yellow);
        }else {
            rlFavorite.setBackgroundResource(R.drawable.shape_person_signal_gray);
        }
    }
    public void setIsDisliked(boolean b){
        if (b){
            rlDisFavorite.setBackgroundResource(R.drawable.shape_person_signal_yellow);
        }else {
            rlDisFavorite.setBackgroundResource(R.drawable.shape_person_signal_gray);
        }
    }

    /**
     * Valid only after display has created the option adapter; until then adapter is null.
     */
    public String getOptionId() {
        return adapter.getOptionId();
    }

    /**
     * Matches the follow-button state set in display: a followed author's button shows the
     * followed image and is disabled.
     */
    public void setisConcerned(boolean b) {
        if (b){
            btnConcern.setBackgroundResource(R.mipmap.ic_concerned);
            btnConcern.setEnabled(false);
        } else {
            btnConcern.setBackgroundResource(R.mipmap.ic_add_concern);
            btnConcern.setEnabled(true);
        }
    }
}
