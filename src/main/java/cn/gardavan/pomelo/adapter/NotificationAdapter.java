/*
 * Fills each notification row of a RecyclerView list from a MessageBean. The sender's name, head
 * photo and date come from the bean's InfoBean, and the message text comes from the bean itself.
 * getItemLayoutResId and getViewHolder supply one layout and holder type for every row. Row taps
 * go to an optional listener, read at tap time, together with the row's position.
 */
package cn.gardavan.pomelo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.adapter.RvViewHolder;
import cn.gardavan.pomelo.bean.InfoBean;
import cn.gardavan.pomelo.bean.MessageBean;
import cn.gardavan.pomelo.listener.ItemClickListener;
import cn.gardavan.pomelo.util.TimeUtil;
import cn.gardavan.pomelo.widget.CircleImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NotificationAdapter extends RvAdapter<MessageBean> {

    /**
     * May stay null, and row taps then do nothing.
     */
    private ItemClickListener itemClickListener;

    public NotificationAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_notification;
    }

    @Override
    protected RvViewHolder<MessageBean> getViewHolder(int viewType, View itemView) {
        return new NotificationViewHolder(itemView);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class NotificationViewHolder extends RvViewHolder<MessageBean> {

        @BindView(R.id.civ_head_photo)
        CircleImageView civHeadPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_introduce)
        TextView tvIntro;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public NotificationViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position, final MessageBean bean, List<Object> payloads) {
            InfoBean infoBean = bean.getInfoBean();
            // Name, head photo and time are set only when an InfoBean exists. The message text
            // below is set either way.
            if (infoBean != null) {
                tvName.setText(infoBean.getNickname());
                // A null or empty photo URL skips loading and shows the default head image.
                // Otherwise ImageLoader loads it with options built from that same default image.
                if (!TextUtils.isEmpty(infoBean.getHeadPhoto())) {
                    ImageLoader.getInstance().displayImage(infoBean.getHeadPhoto(), civHeadPhoto,
                            BaseApplication.getDisplayImageOptions(R.mipmap.ic_head_photo));
                } else {
                    civHeadPhoto.setImageResource(R.mipmap.ic_head_photo);
                }
                // The time is passed to TimeUtil with the pattern yy-MM-dd, a two-digit year,
                // month and day joined by dashes.
                tvTime.setText(TimeUtil.getTime(infoBean.getTime(), "yy-MM-dd"));
            }
            tvIntro.setText(bean.getText());

            // A new listener replaces the old one on every bind, so a recycled row reports its
            // current position.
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
