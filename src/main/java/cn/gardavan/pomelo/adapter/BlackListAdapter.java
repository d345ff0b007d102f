/*
 * Shows blocked users in a RecyclerView. The overridden RvAdapter hooks supply the item_black_list
 * row and a BlackViewHolder, which writes each UserBean's nickname and photo into that row. A tap
 * on the row's delete view is handed, with the row's position, to whichever ItemDeleteListener was
 * set. Nothing in this class removes the item itself.
 */
package cn.gardavan.pomelo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.adapter.RvViewHolder;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.listener.ItemDeleteListener;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Blocked users: photo, name and a button to unblock.
 */
public class BlackListAdapter extends RvAdapter<UserBean> {
    /**
     * Read when a tap happens, not when the row is bound, so a listener set after rows are bound
     * still gets their taps. While it is null, taps are ignored.
     */
    private ItemDeleteListener itemDeleteListener;

    public BlackListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_black_list;
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View itemView) {
        return new BlackViewHolder(itemView);
    }

    public void setItemDeleteListener(ItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    class BlackViewHolder extends RvViewHolder<UserBean> {
        private final ImageView civHeadPhoto;
        private final TextView tvName;
        private final View tvDelete;

        BlackViewHolder(View itemView) {
            super(itemView);
            civHeadPhoto = (ImageView) itemView.findViewById(R.id.civ_head_photo);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }

        @Override
        public void onBindData(final int position, UserBean bean, List payloads) {
            tvName.setText(bean.nickname);
            // A null or empty headPhoto sets the ic_head_photo resource directly instead of asking
            // ImageLoader. This also replaces whatever image a recycled row was still showing.
            if (!TextUtils.isEmpty(bean.headPhoto)) {
                ImageLoader.getInstance().displayImage(bean.headPhoto, civHeadPhoto,
                        BaseApplication.getDisplayImageOptions(R.mipmap.ic_head_photo));
            } else {
                civHeadPhoto.setImageResource(R.mipmap.ic_head_photo);
            }
            // A new listener is set on each bind because it captures position. A recycled row then
            // reports the position of its latest bind, not the one it was created for.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemDeleteListener != null) {
                        itemDeleteListener.delete(v, position);
                    }
                }
            });
        }
    }
}
