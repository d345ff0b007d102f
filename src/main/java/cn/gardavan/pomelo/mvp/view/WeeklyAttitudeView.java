/*
 * Shows a weekly summary screen on top of RefreshView: a guide line, three sections (participants,
 * comments, favorites) each with a summary text and a vote title, a circular avatar and a comment
 * box. The annotated fields are filled by WeeklyAttitudeView_ViewBinding, so every method here
 * needs that binding done first. A caller pushes data in through showData and setHeadPhoto, reads
 * typed text with getComment and empties the box with clearCommentContent.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.view.RefreshView;
import cn.gardavan.pomelo.bean.Summarize;
import cn.gardavan.pomelo.bean.Vote;
import cn.gardavan.pomelo.bean.WeeklyBean;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class WeeklyAttitudeView extends RefreshView{

    @BindView(R.id.civ_mine)
    CircleImageView civMine;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.tv_participant_title)
    TextView tvParticipantTitle;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.tv_favorite_title)
    TextView tvFavoriteTitle;
    @BindView(R.id.tv_participant_summarize)
    TextView tvParticipantSummarize;
    @BindView(R.id.tv_favorite_summarize)
    TextView tvFavoriteSummarize;
    @BindView(R.id.tv_comment_summarize)
    TextView tvCommentSummarize;
    @BindView(R.id.et_comment)
    EditText etComment;

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);

    }

    @Override
    public void setAdapter(RvAdapter adapter) {
        super.setAdapter(adapter);
    }

    /**
     * Returns the raw, untrimmed text of the comment box; an empty box yields an empty string.
     */
    public String getComment() {
        return etComment.getText().toString();
    }

    /**
     * Each section is written only when its Summarize is present, and its title only when that
     * Summarize carries a Vote. A missing part keeps the text shown before, so a later call with
     * partial data does not blank old values. bean itself must not be null, because guideWords is
     * read first.
     */
    public void showData(WeeklyBean bean) {
        tvGuide.setText(bean.guideWords);
        Summarize participant = bean.getParticipantSummarize();
        Summarize comment = bean.getCommentSummarize();
        Summarize favorite = bean.getFavoritesSummarize();
        if (participant != null) {
            tvParticipantSummarize.setText(participant.summarize);
            Vote vote = participant.getVoteBean();
            if (vote != null)tvParticipantTitle.setText(vote.title);
        }
        if (comment != null) {
            tvCommentSummarize.setText(comment.summarize);
            Vote vote = comment.getVoteBean();
            if (vote != null)tvCommentTitle.setText(vote.title);
        }
        if (favorite != null) {
            tvFavoriteSummarize.setText(favorite.summarize);
            Vote vote = favorite.getVoteBean();
            if (vote != null)tvFavoriteTitle.setText(vote.title);
        }
    }

    public void clearCommentContent() {
        etComment.setText("");
    }

    public void setHeadPhoto(String url) {
        // Loads through the shared ImageLoader singleton with options built from the default
        // head-photo drawable, so civMine must already be bound.
        ImageLoader.getInstance().displayImage(url, civMine, BaseApplication.getDisplayImageOptions(R.mipmap.ic_head_photo));
    }
}
