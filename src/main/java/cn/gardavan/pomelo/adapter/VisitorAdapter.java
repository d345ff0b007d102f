/*
 * Backs a RecyclerView list of Visitor rows built from item_visitor. Each bound row gets a visit
 * message, the visitor user's name and avatar, and a time label. The label is hidden when it
 * formats the same as the row above, so consecutive visits with one label sit under a single
 * header. Clicks on the row container go to the ItemClickListener with the row position.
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
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.bean.Visitor;
import cn.gardavan.pomelo.listener.ItemClickListener;
import cn.gardavan.pomelo.util.TimeUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VisitorAdapter extends RvAdapter<Visitor> {

    /**
     * May stay null, in which case row clicks are ignored; it is read at click time, not at bind
     * time.
     */
    private ItemClickListener itemClickListener;

    public VisitorAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_visitor;
    }

    @Override
    protected RvViewHolder<Visitor> getViewHolder(int viewType, View view) {
        return new VisitorViewHolder(view);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class VisitorViewHolder extends RvViewHolder<Visitor>{

        @BindView(R.id.civ_head_photo)
        CircleImageView civHeadPhoto;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_meesage)
        TextView tvMessage;

        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public VisitorViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(final int position, Visitor bean, List payloads) {
            // Show the time header only when it differs from the previous item's
            String time =TimeUtil.formateVisitorTime(bean.created);
            // Row 0 has no earlier row to compare with, so its time is always shown.
            if (position==0){
                tvTime.setVisibility(View.VISIBLE);
            } else if (position>0){
                // Formatted labels are compared, not raw created values: if rows 3 and 4 format to
                // the same label, row 4's time view is GONE, and a row 5 with a different label
                // shows it again.
                String lastTime =TimeUtil.formateVisitorTime(getItem(position-1).created);
                if (time.equals(lastTime)){
                    tvTime.setVisibility(View.GONE);
                }else {
                    tvTime.setVisibility(View.VISIBLE);
                }

            }


            // Clears the text for an empty created, so a reused row does not keep an older label;
            // the visibility chosen above still applies.
            if (!TextUtils.isEmpty(bean.created)) {
                tvTime.setText(time);
            } else {
                tvTime.setText("");
            }

            // The visit count is written only for more than one visit. For example, times = 3
            // puts "3" in front of the fixed message; one visit shows the fixed message alone.
            if (bean.times>1)
                tvMessage.setText(bean.times+"次访问了你的主页");
            else
                tvMessage.setText(R.string.visitor_message);

            // Name and avatar come from the visitor's user. An empty headPhoto, or no user, shows
            // ic_head_photo, and no user an empty name.
            UserBean userBean=bean.getUserBean();
            // Without a user, both the name and the avatar are reset below, so a reused row shows
            // nothing left from the last visitor.
            if (userBean!=null){
                tvName.setText(userBean.nickname);
                if (!TextUtils.isEmpty(userBean.headPhoto))
                    ImageLoader.getInstance().displayImage(userBean.headPhoto,civHeadPhoto, BaseApplication.
                            getDisplayImageOptions(R.mipmap.ic_head_photo));
                else
                    civHeadPhoto.setImageResource(R.mipmap.ic_head_photo);
            } else {
                tvName.setText("");
                civHeadPhoto.setImageResource(R.mipmap.ic_head_photo);
            }

            // Only the llItem container takes the click, and it reports the position captured at
            // this bind.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener!=null)
                        itemClickListener.onItemClick(v,position);
                }
            });


        }
    }


}
