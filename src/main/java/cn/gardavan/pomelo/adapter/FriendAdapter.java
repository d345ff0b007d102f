/*
 * Fills each friend row of a RecyclerView list from a UserBean: nickname, intro, gender icon, age
 * and head photo. It also reports row taps, with the row's position, to a listener the owner sets.
 * getItemLayoutResId and getViewHolder supply the row layout and holder, and
 * FriendViewHolder.onBindData fills one row per bind. The listener can be set or changed after the
 * list is shown.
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
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.listener.ItemClickListener;
import cn.gardavan.pomelo.widget.CircleImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FriendAdapter extends RvAdapter<UserBean> {

    private ItemClickListener itemClickListener;

    public FriendAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        // Every viewType gets this same layout, so the list has one row style.
        return R.layout.item_friend;
    }

    @Override
    protected RvViewHolder<UserBean> getViewHolder(int viewType, View itemView) {
        // FriendViewHolder is an inner class, so its click handlers read this adapter's
        // itemClickListener at the moment of the click.
        return new FriendViewHolder(itemView);
    }

    /**
     * Null is allowed, and row taps then do nothing.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class FriendViewHolder extends RvViewHolder<UserBean> {

        @BindView(R.id.civ_head_photo)
        CircleImageView civHeadPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_introduce)
        TextView tvIntro;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.iv_gender)
        ImageView ivGender;
        @BindView(R.id.tv_age)
        TextView tvAge;

        public FriendViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position, final UserBean bean, List<Object> payloads) {
            tvName.setText(bean.nickname);
            tvIntro.setText(bean.intro);
            // gender: 2 = female, 1 = male
            if (bean.gender == 2) {
                ivGender.setImageResource(R.mipmap.ic_female);
            } else if (bean.gender == 1) {
                ivGender.setImageResource(R.mipmap.ic_male);
            }
            // The age gets the 岁 suffix with no zero check, e.g. an age of 25 shows 25岁 and an age
            // of 0 shows 0岁.
            tvAge.setText(bean.getAge() + "岁");
            // A null or empty headPhoto skips loading and shows the default head image. Otherwise
            // ImageLoader loads the URL using options built from that same default image.
            if (!TextUtils.isEmpty(bean.headPhoto)) {
                ImageLoader.getInstance().displayImage(bean.headPhoto, civHeadPhoto,
                        BaseApplication.getDisplayImageOptions(R.mipmap.ic_head_photo));
            } else {
                civHeadPhoto.setImageResource(R.mipmap.ic_head_photo);
            }
            // A new listener replaces the old one on every bind, so a recycled row reports the
            // position of the item it now shows, not the earlier one.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
        }

    }
}
