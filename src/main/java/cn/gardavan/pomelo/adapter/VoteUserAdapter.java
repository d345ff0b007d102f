/*
 * Shows voters as avatars only. Every view type uses item_vote_user, and each row gets a
 * VoteUserViewHolder whose onBindData loads the voter user's headPhoto into a circular image, or
 * shows ic_head_photo when there is none. Unlike the other adapters here, it has no listener
 * field, so rows report no clicks.
 */
package cn.gardavan.pomelo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.adapter.RvViewHolder;
import cn.gardavan.pomelo.bean.VoteUser;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VoteUserAdapter extends RvAdapter<VoteUser> {

    public VoteUserAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_vote_user;
    }

    @Override
    protected RvViewHolder<VoteUser> getViewHolder(int viewType, View view) {
        return new VoteUserViewHolder(view);
    }

    /**
     * civHeadPhoto is filled by VoteUserAdapter$VoteUserViewHolder_ViewBinding from the id
     * civ_head_photo.
     */
    class VoteUserViewHolder extends RvViewHolder<VoteUser>{

        @BindView(R.id.civ_head_photo)
        CircleImageView civHeadPhoto;


        public VoteUserViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Only the avatar changes per row, and the fallback branch resets a reused row's image so
         * an earlier voter's photo does not stay on screen.
         */
        @Override
        public void onBindData(int position, VoteUser bean, List payloads) {

            // A missing user and an empty headPhoto both skip the load and show ic_head_photo,
            // which is also passed as the fallback image.
            if (bean.getUserBean()!=null && !TextUtils.isEmpty(bean.getUserBean().headPhoto))
                ImageLoader.getInstance().displayImage(bean.getUserBean().headPhoto,civHeadPhoto, BaseApplication.
                        getDisplayImageOptions(R.mipmap.ic_head_photo));
            else
                civHeadPhoto.setImageResource(R.mipmap.ic_head_photo);

        }
    }
}
