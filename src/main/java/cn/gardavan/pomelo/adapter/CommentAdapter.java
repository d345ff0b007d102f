/*
 * Shows a list of comments through RvAdapter with one row layout, item_comment. Each holder writes
 * the comment text, a formatted creation time and, when a user is attached, that user's name, head
 * photo, age, gender badge and level. The name, time, level and photo are reset on every bind, so
 * a recycled row does not keep those values from an earlier comment; the gender badge is the
 * exception noted below.
 */
package cn.gardavan.pomelo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.adapter.RvViewHolder;
import cn.gardavan.pomelo.bean.Comment;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.util.TimeUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 评论列表
 */
public class CommentAdapter extends RvAdapter<Comment> {
    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_comment;
    }

    /**
     * viewType is ignored; every row gets the same holder.
     */
    @Override
    protected RvViewHolder getViewHolder(int viewType, View itemView) {
        return new CommentViewHolder(itemView);
    }

    class CommentViewHolder extends RvViewHolder<Comment> {
        @BindView(R.id.tv_content) TextView tvContent;//评论内容
        @BindView(R.id.tv_time) TextView tvTime;//时间
        @BindView(R.id.tv_name) TextView tvName;//用户名
        @BindView(R.id.civ_head_photo) CircleImageView civHeadPhoto;//头像
        @BindView(R.id.iv_gender) ImageView ivGender;//性别
        @BindView(R.id.tv_age) TextView tvAge;//年龄
        @BindView(R.id.tv_level) TextView tvLevel;//等级
        @BindView(R.id.ll_gender) LinearLayout llGender;

        public CommentViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position, Comment comment, List payloads) {
            tvContent.setText(comment.commentContent);//显示评论内容
            // The time is set only when created is non-empty. Otherwise tvTime is emptied.
            if(!TextUtils.isEmpty(comment.created)){
                tvTime.setText(TimeUtil.StringToTimeStr(comment.created));//显示时间
            } else {
                tvTime.setText("");
            }

            // With no user attached, the name and level are emptied, the photo is the default one
            // and the gender and age box is hidden.
            UserBean userBean = comment.getUserBean();
            if (userBean != null) {
                llGender.setVisibility(View.VISIBLE);
                tvName.setText(userBean.nickname);//用户名
                if (!TextUtils.isEmpty(userBean.headPhoto)) {
                    // A head photo URL is loaded through ImageLoader with options built around the
                    // default head photo; an empty one sets the default image directly, so a
                    // recycled row drops the previous user's photo.
                    ImageLoader.getInstance().displayImage(userBean.headPhoto, 
                            civHeadPhoto, BaseApplication.getDisplayImageOptions(R.mipmap.ic_head_photo));
                } else {
                    civHeadPhoto.setImageResource(R.mipmap.ic_head_photo);
                }
                // The age is turned into text by concatenation, so 0 shows as "0"; passing the int
                // straight to setText would be read as a resource id.
                tvAge.setText(userBean.age + "");
                // Only gender 1 and 2 set the icon and badge background; any other value leaves
                // what the holder showed for its last comment.
                if (userBean.gender == 2) {//女性
                    ivGender.setImageResource(R.mipmap.ic_female);
                    llGender.setBackgroundResource(R.drawable.shape_pink);
                } else if (userBean.gender == 1) {//男性
                    ivGender.setImageResource(R.mipmap.ic_male);
                    llGender.setBackgroundResource(R.drawable.shape_blue);
                }
                // Level 3 shows as "LV3".
                tvLevel.setText("LV" + userBean.level);
            } else {
                tvName.setText("");
                civHeadPhoto.setImageResource(R.mipmap.ic_head_photo);
                llGender.setVisibility(View.GONE);
                tvLevel.setText("");
            }
        }
    }
}
