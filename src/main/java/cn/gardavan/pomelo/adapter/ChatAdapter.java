/*
 * Lists conversations in a RecyclerView. The overridden RvAdapter hooks supply the item_chat row
 * and a ChatViewHolder, which fills each row from a ChatBean and wires two taps. A tap on the
 * whole row goes to the ItemClickListener and a tap on the delete view goes to the
 * ItemDeleteListener, both with the row's position. Either listener may be left unset, in which
 * case that tap does nothing.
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
import cn.gardavan.pomelo.bean.ChatBean;
import cn.gardavan.pomelo.listener.ItemClickListener;
import cn.gardavan.pomelo.listener.ItemDeleteListener;
import cn.gardavan.pomelo.util.TimeUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Conversation rows: the other user's photo and name, the last message, its time and the unread
 * count. A tap opens the conversation, the delete button asks to delete it.
 */
public class ChatAdapter extends RvAdapter<ChatBean> {
    /**
     * Both listeners are looked up only when a tap happens, so they can be set or replaced after
     * rows are already bound.
     */
    private ItemClickListener itemClickListener;
    private ItemDeleteListener itemDeleteListener;

    public ChatAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_chat;
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View itemView) {
        return new ChatViewHolder(itemView);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemDeleteListener(ItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    class ChatViewHolder extends RvViewHolder<ChatBean> {
        private final ImageView civHeadPhoto;
        private final TextView tvName;
        private final TextView tvContent;
        private final TextView tvTime;
        private final TextView tvNum;
        private final View tvDelete;

        ChatViewHolder(View itemView) {
            super(itemView);
            civHeadPhoto = (ImageView) itemView.findViewById(R.id.civ_head_photo);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }

        @Override
        public void onBindData(final int position, ChatBean bean, List payloads) {
            tvName.setText(bean.getFromUserName());
            // A null or empty photo falls back to ic_head_photo set directly. In that case a
            // recycled row does not keep showing the previous conversation's picture.
            if (!TextUtils.isEmpty(bean.getFromUserPhoto())) {
                ImageLoader.getInstance().displayImage(bean.getFromUserPhoto(), civHeadPhoto,
                        BaseApplication.getDisplayImageOptions(R.mipmap.ic_head_photo));
            } else {
                civHeadPhoto.setImageResource(R.mipmap.ic_head_photo);
            }
            tvContent.setText(bean.getMessage());
            tvTime.setText(TimeUtil.getNewChatTime(TimeUtil.getLong(bean.getUpdateDate())));
            // The badge is shown only for a count above zero; 0 or a negative count hides it with
            // GONE, so it takes no space. For example, 3 shows "3" and 0 hides the view. The text
            // is set in both cases, so it is already current if a later bind makes the badge
            // visible.
            tvNum.setVisibility(bean.getNotReadNum() > 0 ? View.VISIBLE : View.GONE);
            tvNum.setText(String.valueOf(bean.getNotReadNum()));
            // Both click listeners are replaced on every bind because they capture position.
            // Otherwise a recycled row would report the position it had before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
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
