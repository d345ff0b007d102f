/*
 * Fills each meet row of a RecyclerView list from a UserBean. It forwards three kinds of tap (the
 * row, the like button and the close icon) to listeners the owner sets. Each MeetViewHolder builds
 * its own MeetSignalAdapter and ChipsLayoutManager once, in its constructor, using the outer
 * adapter's context. onBindData then refills that holder on every bind. Binding turns the bean
 * into shown text: an age or 保密, a level, a star sign from the birthday, a 低/中/高 match word and
 * the city. Listener fields are read at tap time, so they can be set after the list is shown.
 */
package cn.gardavan.pomelo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.adapter.RvViewHolder;
import cn.gardavan.pomelo.bean.LocationBean;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.listener.ItemClickListener;
import cn.gardavan.pomelo.listener.ItemCloseListener;
import cn.gardavan.pomelo.listener.ItemLikeListener;
import cn.gardavan.pomelo.util.StringUtil;
import cn.gardavan.pomelo.util.TimeUtil;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MeetAdapter extends RvAdapter<UserBean> {

    /**
     * Each of these three listeners may stay null, and its tap then does nothing.
     */
    private ItemClickListener itemClickListener;
    private ItemLikeListener itemLikeListener;
    private ItemCloseListener itemCloseListener;
    /**
     * Kept so the non-static MeetViewHolder can build its label adapter with this context.
     */
    private Context context;

    public MeetAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_meet;
    }

    @Override
    protected RvViewHolder<UserBean> getViewHolder(int viewType, View itemView) {
        // Creating a holder also creates its label adapter and layout manager, so that work
        // happens once per row view, not once per bind.
        return new MeetViewHolder(itemView);
    }

    public void setItemCloseListener(ItemCloseListener itemCloseListener) {
        this.itemCloseListener = itemCloseListener;
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLikeListener(ItemLikeListener itemLikeListener) {
        this.itemLikeListener = itemLikeListener;
    }

    class MeetViewHolder extends RvViewHolder<UserBean> {

        @BindView(R.id.civ_head_photo)
        CircleImageView civHeadPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.iv_gender)
        ImageView ivGender;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_close)
        ImageView ivClose;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.btn_like)
        Button btnLike;
        @BindView(R.id.recycler_view)
        RecyclerView rvSignal;
        @BindView(R.id.tv_match)
        TextView tvMatch;
        @BindView(R.id.tv_astro)
        TextView tvAstro;

        private MeetSignalAdapter adapter;

        public MeetViewHolder(View itemView) {
            super(itemView);
            adapter = new MeetSignalAdapter(context);
            // Labels flow left-aligned in horizontal rows of at most six chips. Scrolling is off
            // because the label list sits inside a scrolling row list.
            ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(itemView.getContext())
                    .setChildGravity(Gravity.LEFT)
                    .setScrollingEnabled(false)
                    .setMaxViewsInRow(6)
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .setRowStrategy(1)
                    .withLastRow(false)
                    .build();

            rvSignal.setLayoutManager(chipsLayoutManager);
            // Turning nested scrolling off keeps the inner label list from taking part in the
            // outer list's scroll.
            rvSignal.setNestedScrollingEnabled(false);
            rvSignal.setAdapter(adapter);
        }

        @Override
        public void onBindData(int position, final UserBean bean, List<Object> payloads) {
            tvName.setText(bean.nickname);
            int age = bean.getAge();
            // An age of 0 is shown as 保密 instead of a number, e.g. 0 gives 保密 and 23 gives 23岁.
            if (age != 0) {
                tvAge.setText(bean.getAge() + "岁");
            } else {
                tvAge.setText("保密");
            }
            // The level gets an LV prefix, e.g. level 3 shows LV3.
            tvLevel.setText("LV" + bean.level);
            String birthday = bean.birthday; //出生日期
            // Clearing first means a recycled row never shows a previous user's star sign when
            // this birthday is empty, cannot be parsed, or yields no sign.
            tvAstro.setText("");
            if (!TextUtils.isEmpty(birthday)) {
                // If getMonth or getDay throws on a malformed birthday, the exception is caught
                // here. Binding continues and tvAstro stays empty.
                try {
                    String astroStr = StringUtil.getAstro(TimeUtil.getMonth(birthday), TimeUtil.getDay(birthday));
                    if (!TextUtils.isEmpty(astroStr)) {
                        tvAstro.setText(astroStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            double matchValue = bean.matchValue; //匹配度
            // Below 0.3 is 低, 0.3 through 0.6 inclusive is 中, and anything above is 高. For
            // example, 0.45 and 0.6 both give 中, and 0.61 gives 高. A NaN fails both comparisons
            // and lands in 高.
            if (matchValue < 0.3) {
                tvMatch.setText("低");
            } else if (0.3 <= matchValue && matchValue <= 0.6) {
                tvMatch.setText("中");
            } else {
                tvMatch.setText("高");
            }

            // gender: 2 = female, 1 = male
            if (bean.gender == 2) {
                ivGender.setImageResource(R.mipmap.ic_female);
            } else if (bean.gender == 1) {
                ivGender.setImageResource(R.mipmap.ic_male);
            }
            LocationBean addressLocation = bean.getLocationBean();
            // Without a location the address is set to empty, so a recycled row shows no earlier
            // user's city.
            if (addressLocation != null) {
                tvAddress.setText(addressLocation.city);
            } else {
                tvAddress.setText("");
            }

            // The holder keeps one label adapter for its whole life, so every bind passes it the
            // current bean's label list.
            adapter.addList(bean.getLabelList());
            if (!TextUtils.isEmpty(bean.headPhoto)) {
                ImageLoader.getInstance().displayImage(bean.headPhoto, civHeadPhoto,
                        BaseApplication.getDisplayImageOptions(R.mipmap.ic_head_photo));
            } else {
                civHeadPhoto.setImageResource(R.mipmap.ic_head_photo);
            }
            // The like button shows the selected image when isAttention is true and the plain
            // image otherwise. Both branches set it, so recycled rows always match their bean.
            if (bean.isAttention) {
                btnLike.setBackgroundResource(R.mipmap.ic_like_sel);
            } else {
                btnLike.setBackgroundResource(R.mipmap.ic_like);
            }
            // Each bind replaces all three listeners. Each one captures this bind's position and
            // passes the tapped view with it.
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
            btnLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemLikeListener != null) {
                        itemLikeListener.like(v, position);
                    }
                }
            });
            // The close icon only reports the position. Removing the row is left to the listener.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemCloseListener != null) {
                        itemCloseListener.close(v, position);
                    }
                }
            });
        }

    }
}
