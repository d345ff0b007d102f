/*
 * Lists ChatBean items in rows that hold a head photo, a name, a comment area and a row container.
 * Taps on the comment area or the row container go to the ItemClickListener the host sets,
 * together with the row's position. The views are bound through the ChatViewHolder binding, but
 * onBindData writes no ChatBean data into them, so the rows show only what the
 * item_altitude_already layout provides.
 */
package cn.gardavan.pomelo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.adapter.RvViewHolder;
import cn.gardavan.pomelo.bean.ChatBean;
import cn.gardavan.pomelo.listener.ItemClickListener;
import cn.gardavan.pomelo.widget.CircleImageView;

import java.util.List;

/**
 * 已发言Adapter
 */

public class TabAltitudeAlreadyAdapter extends RvAdapter<ChatBean> {

    /**
     * Null until setItemClickListener runs. It is read at click time, so setting it later still
     * affects rows already bound.
     */
    private ItemClickListener itemClickListener;// item点击监听

    public TabAltitudeAlreadyAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_altitude_already;
    }

    @Override
    protected RvViewHolder<ChatBean> getViewHolder(int viewType, View view) {
        // viewType is ignored, so every row uses ChatViewHolder with the same layout.
        return new ChatViewHolder(view);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ChatViewHolder extends RvViewHolder<ChatBean> {
        @BindView(R.id.civ_head_photo)
        CircleImageView civHeadPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_comment)
        LinearLayout llComent;
        @BindView(R.id.ll_item)
        LinearLayout llItem;



        public ChatViewHolder(View view) {
            super(view);
        }

        @Override
        public void onBindData(final int position, ChatBean bean, List<Object> payloads) {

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
        }
    }
}
