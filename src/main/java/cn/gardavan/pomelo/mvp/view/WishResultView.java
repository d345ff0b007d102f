/*
 * Renders one matched user: avatar, nickname, age, level, star sign, match band, gender icon,
 * city, a wrapped row of label chips and a like button. onAttachView must run before showResult,
 * because it builds the MeetSignalAdapter that showResult feeds labels into; the view fields come
 * from WishResultView_ViewBinding. setConcerned lets a caller flip the like button later without
 * redrawing the rest, using the same two backgrounds as showResult.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.MeetSignalAdapter;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.view.BaseView;
import cn.gardavan.pomelo.bean.Label;
import cn.gardavan.pomelo.bean.LocationBean;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.util.StringUtil;
import cn.gardavan.pomelo.util.TimeUtil;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WishResultView extends BaseView {

    @BindView(R.id.civ_head_photo)
    CircleImageView civHeadPhoto;
    @BindView(R.id.tv_name)
    TextView tvUserName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_like)
    Button btnLike;
    @BindView(R.id.recycler_view)
    RecyclerView rvSignal;
    @BindView(R.id.tv_match)
    TextView tvMatch;
    @BindView(R.id.tv_astro)
    TextView tvAstro;

    /**
     * Created in onAttachView and null until then.
     */
    private MeetSignalAdapter adapter;

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);

        adapter = new MeetSignalAdapter(view.getContext());
        // Chips flow from the left, at most six per row, with scrolling off so the list sizes to
        // its content inside the surrounding screen.
        ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(view.getContext())
                .setChildGravity(Gravity.LEFT)
                .setScrollingEnabled(false)
                .setMaxViewsInRow(6)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(1)
                .withLastRow(false)
                .build();
        rvSignal.setLayoutManager(layoutManager);
        // Turned off so this list takes no part in nested scrolling with its parent.
        rvSignal.setNestedScrollingEnabled(false);
        rvSignal.setAdapter(adapter);
    }

    public void setConcerned(boolean concerned) {
        if(concerned){
            btnLike.setBackgroundResource(R.mipmap.ic_like_sel);
        }else{
            btnLike.setBackgroundResource(R.mipmap.ic_like);
        }
    }

    public void showResult(UserBean user) {
        // A null user changes nothing. For a non-null user, parts with missing data (no birthday,
        // gender other than 1 or 2, no location) keep their previous content.
        if (user != null) {
            //用户昵称
            tvUserName.setText(user.nickname);
            //年龄
            int age = user.getAge();
            // An age of 0 is shown as 保密 (kept private) rather than 0岁.
            if (age != 0) {
                tvAge.setText(user.getAge() + "岁");
            } else {
                tvAge.setText("保密");
            }
            //用户等级
            tvLevel.setText("LV" + user.level);
            //生日
            String birday = user.birthday;
            // The star sign comes from the birthday's month and day. Any parsing or lookup failure
            // is printed and swallowed so the rest of the card still renders, leaving tvAstro
            // unchanged.
            if (!TextUtils.isEmpty(birday)) {
                try{
                    int month = TimeUtil.getMonth(birday);
                    int day = TimeUtil.getDay(birday);
                    String astro = StringUtil.getAstro(month, day);
                    if(!TextUtils.isEmpty(astro))tvAstro.setText(astro);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            //匹配度
            double val = user.matchValue;
            // Bands: below 0.3 is low (低), 0.3 to 0.6 inclusive is medium (中), above 0.6 is high
            // (高); for example 0.45 gives 中 and 0.61 gives 高.
            if (val < 0.3) {
                tvMatch.setText("低");
            } else if (0.3 <= val && val <= 0.6) {
                tvMatch.setText("中");
            } else {
                tvMatch.setText("高");
            }
            //性别
            if (user.gender == 2) {
                ivGender.setImageResource(R.mipmap.ic_female);
            } else if (user.gender == 1) {
                ivGender.setImageResource(R.mipmap.ic_male);
            }
            //地址
            LocationBean  locationBean = user.getLocationBean();
            if (locationBean != null) {
                tvAddress.setText(locationBean.city);
            }
            //信号
            List<Label> list = user.getLabelList();
            // The user's labels go straight to the adapter; how they combine with any earlier list
            // depends on MeetSignalAdapter.addList.
            adapter.addList(list);

            // A blank head-photo URL sets the default drawable directly instead of asking
            // ImageLoader to load nothing.
            if (!TextUtils.isEmpty(user.headPhoto)) {
                ImageLoader.getInstance().displayImage(user.headPhoto, civHeadPhoto, BaseApplication.getDisplayImageOptions(R.mipmap.ic_head_photo));
            } else {
                civHeadPhoto.setImageResource(R.mipmap.ic_head_photo);
            }

            // Same two backgrounds as setConcerned, chosen from the user's attention flag.
            if (user.isAttention) {
                btnLike.setBackgroundResource(R.mipmap.ic_like_sel);
            } else {
                btnLike.setBackgroundResource(R.mipmap.ic_like);
            }
        }
    }
}
