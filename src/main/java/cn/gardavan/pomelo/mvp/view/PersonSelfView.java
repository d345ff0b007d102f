/*
 * Shows a read-only profile page for one user. onAttachView gives recyclerView a chip layout,
 * setAdapter attaches the adapter that receives shared labels, and setInfo fills every view from a
 * UserBean. setInfo hides rows whose data is empty, colours up to eight label slots, and passes
 * the labels marked as shared to the adapter. setIsConcerned and setBottomVisible switch the
 * follow button text and the bottom bar. The layout manager must be set before the adapter.
 * setAdapter must also run before setInfo whenever any label is shared, because setInfo uses the
 * adapter without a null check.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.PersonItemSignalAdapter;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.view.BaseView;
import cn.gardavan.pomelo.bean.Label;
import cn.gardavan.pomelo.bean.LocationBean;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.util.ListUtil;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PersonSelfView extends BaseView {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.civ_head_photo)
    CircleImageView civHeadPhoto;
    @BindView(R.id.tv_concerns)
    TextView tvConcerns;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_emotion_state)
    TextView tvEmotionState;
    @BindView(R.id.tv_is_official)
    TextView tvIsofficial;
    @BindView(R.id.tv_match_value)
    TextView tvMatchValue;
    @BindView(R.id.tv_left_1)
    TextView tvLeftLabel_1;
    @BindView(R.id.tv_left_2)
    TextView tvLeftLabel_2;
    @BindView(R.id.tv_left_3)
    TextView tvLeftLabel_3;
    @BindView(R.id.tv_left_4)
    TextView tvLeftLabel_4;
    @BindView(R.id.tv_right_1)
    TextView tvRightLabel_1;
    @BindView(R.id.tv_right_2)
    TextView tvRightLabel_2;
    @BindView(R.id.tv_right_3)
    TextView tvRightLabel_3;
    @BindView(R.id.tv_right_4)
    TextView tvRightLabel_4;
    @BindView(R.id.tv_same_num)
    TextView tvSameNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.btn_concern)
    Button btnConcern;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_hometown)
    TextView tvHomeTown;
    @BindView(R.id.ll_hometown)
    LinearLayout llHometown;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.ll_job)
    LinearLayout llJob;
    @BindView(R.id.tv_about_name)
    TextView tvAboutName;
    /**
     * Stays null until setAdapter. setInfo passes the shared labels to it.
     */
    private PersonItemSignalAdapter adapter;

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
        // A new layout manager is built from the attached view's context on every attach, and
        // recyclerView is its only holder.
        ChipsLayoutManager chipsLayoutManager
                = ChipsLayoutManager.newBuilder(view.getContext())
                // set vertical gravity for all items in a row. Default = Gravity.CENTER_VERTICAL
                .setChildGravity(Gravity.LEFT)
                // whether RecyclerView can scroll. TRUE by default
                .setScrollingEnabled(false)
                // set maximum views count in a particular row
                .setMaxViewsInRow(6)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(4)
                .withLastRow(false)
                .build();
        //必须在setAdapter之前
        recyclerView.setLayoutManager(chipsLayoutManager);
    }

    public void setInfo(UserBean userBean) {
        tvName.setText(userBean.nickname);
        tvAboutName.setText(userBean.nickname);
        tvAge.setText(userBean.getAge() + "岁");
        // Any gender code other than 1, including 0, shows the female icon.
        if (userBean.gender == 1) {
            ivGender.setImageResource(R.mipmap.ic_male);
        } else {
            ivGender.setImageResource(R.mipmap.ic_female);
        }
        tvLevel.setText("LV" + userBean.level);
        // The count is turned into a String first, because TextView.setText(int) would treat the
        // number as a resource id.
        tvConcerns.setText("" + userBean.concernNum);
        tvFans.setText("" + userBean.fansNum);
        if (!TextUtils.isEmpty(userBean.headPhoto)) {
            ImageLoader.getInstance().displayImage(userBean.headPhoto, civHeadPhoto, BaseApplication.getDisplayImageOptions(R.mipmap.ic_head_photo));
        }
        // An empty job hides the whole job row instead of showing a blank value.
        if (!TextUtils.isEmpty(userBean.job)) {
            llJob.setVisibility(View.VISIBLE);
            tvJob.setText(userBean.job);
        } else {
            llJob.setVisibility(View.GONE);
        }
        if (userBean.isOfficial) {
            tvIsofficial.setVisibility(View.VISIBLE);
        } else {
            tvIsofficial.setVisibility(View.GONE);
        }

        // Below 0.3 gives the low label, 0.3 to 0.6 inclusive gives the middle label, and anything
        // else gives the high label. For example, 0.6 is middle and 0.61 is high. NaN fails both
        // tests and lands in the last branch.
        double value = userBean.matchValue;
        if (value < 0.3) {
            tvMatchValue.setText("低");
        } else if (0.3 <= value && value <= 0.6) {
            tvMatchValue.setText("中");
        } else {
            tvMatchValue.setText("高");
        }

        // Codes outside 1 to 5 leave whatever text tvEmotionState already had.
        if (userBean.emotionState == 3) {
            tvEmotionState.setText("恋爱中");
        } else if (userBean.emotionState == 4) {
            tvEmotionState.setText("已婚");
        } else if (userBean.emotionState == 5) {
            tvEmotionState.setText("同性");
        } else if (userBean.emotionState == 1) {
            tvEmotionState.setText("保密");
        } else if (userBean.emotionState == 2) {
            tvEmotionState.setText("单身");
        }

        if (!TextUtils.isEmpty(userBean.school)) {
            llSchool.setVisibility(View.VISIBLE);
            tvSchool.setText(userBean.school);
        } else {
            llSchool.setVisibility(View.GONE);
        }

        // The follow button text follows isAttention each time setInfo runs.
        setIsConcerned(userBean.isAttention);
        if (!TextUtils.isEmpty(userBean.intro)) {
            tvIntro.setText(userBean.intro);
            llIntroduce.setVisibility(View.VISIBLE);
        } else {
            llIntroduce.setVisibility(View.GONE);
        }

        LocationBean locationBean = userBean.getLocationBean();
        if (locationBean != null) {
            llAddress.setVisibility(View.VISIBLE);
            // Province and city are joined with a space. A null bean hides the row.
            tvAddress.setText(locationBean.province + " " + locationBean.city);
        } else {
            llAddress.setVisibility(View.GONE);
        }

        LocationBean home = userBean.getHomeTownBean();
        if (home != null) {
            llHometown.setVisibility(View.VISIBLE);
            tvHomeTown.setText(home.province + " " + home.city);
        } else {
            llHometown.setVisibility(View.GONE);
        }

        // samelabels collects every label marked isSame, including labels past the eighth that get
        // no slot.
        List<Label> labels = userBean.getLabelList();
        List<Label> samelabels = new ArrayList<>();
        if (!ListUtil.isEmpty(labels)) {
            // Index 0 to 3 fill the left slots top to bottom, and 4 to 7 fill the right slots.
            // Shared labels get the red background and the others the yellow one. Slots with no
            // label are not touched here.
            for (int i = 0; i < labels.size(); i++) {
                Label label = labels.get(i);
                if (label.isSame) {
                    samelabels.add(labels.get(i));
                }
                if (i == 0) {
                    if (label.isSame) {
                        tvLeftLabel_1.setBackgroundResource(R.drawable.shape_person_signal_red);
                    } else {
                        tvLeftLabel_1.setBackgroundResource(R.drawable.shape_person_signal_yellow);
                    }
                    tvLeftLabel_1.setText(labels.get(i).content);
                    tvLeftLabel_1.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    if (label.isSame) {
                        tvLeftLabel_2.setBackgroundResource(R.drawable.shape_person_signal_red);
                    } else {
                        tvLeftLabel_2.setBackgroundResource(R.drawable.shape_person_signal_yellow);
                    }
                    tvLeftLabel_2.setText(labels.get(i).content);
                    tvLeftLabel_2.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    if (label.isSame) {
                        tvLeftLabel_3.setBackgroundResource(R.drawable.shape_person_signal_red);
                    } else {
                        tvLeftLabel_3.setBackgroundResource(R.drawable.shape_person_signal_yellow);
                    }
                    tvLeftLabel_3.setText(labels.get(i).content);
                    tvLeftLabel_3.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    if (label.isSame) {
                        tvLeftLabel_4.setBackgroundResource(R.drawable.shape_person_signal_red);
                    } else {
                        tvLeftLabel_4.setBackgroundResource(R.drawable.shape_person_signal_yellow);
                    }
                    tvLeftLabel_4.setText(labels.get(i).content);
                    tvLeftLabel_4.setVisibility(View.VISIBLE);
                } else if (i == 4) {
                    if (label.isSame) {
                        tvRightLabel_1.setBackgroundResource(R.drawable.shape_person_signal_red);
                    } else {
                        tvRightLabel_1.setBackgroundResource(R.drawable.shape_person_signal_yellow);
                    }
                    tvRightLabel_1.setText(labels.get(i).content);
                    tvRightLabel_1.setVisibility(View.VISIBLE);
                } else if (i == 5) {
                    if (label.isSame) {
                        tvRightLabel_2.setBackgroundResource(R.drawable.shape_person_signal_red);
                    } else {
                        tvRightLabel_2.setBackgroundResource(R.drawable.shape_person_signal_yellow);
                    }
                    tvRightLabel_2.setText(labels.get(i).content);
                    tvRightLabel_2.setVisibility(View.VISIBLE);
                } else if (i == 6) {
                    if (label.isSame) {
                        tvRightLabel_3.setBackgroundResource(R.drawable.shape_person_signal_red);
                    } else {
                        tvRightLabel_3.setBackgroundResource(R.drawable.shape_person_signal_yellow);
                    }
                    tvRightLabel_3.setText(labels.get(i).content);
                    tvRightLabel_3.setVisibility(View.VISIBLE);
                } else if (i == 7) {
                    if (label.isSame) {
                        tvRightLabel_4.setBackgroundResource(R.drawable.shape_person_signal_red);
                    } else {
                        tvRightLabel_4.setBackgroundResource(R.drawable.shape_person_signal_yellow);
                    }
                    tvRightLabel_4.setText(labels.get(i).content);
                    tvRightLabel_4.setVisibility(View.VISIBLE);
                }
            }
        }

        // With no shared labels, recyclerView and tvSameNum keep their earlier visibility and
        // text.
        if (!ListUtil.isEmpty(samelabels)) {
            recyclerView.setVisibility(View.VISIBLE);
            tvSameNum.setText("" + samelabels.size());
            // adapter must already be set by setAdapter, or this call fails.
            adapter.addList(samelabels);
        }
    }

    /**
     * 设置recyclerView的Adapter
     *
     * @param adapter
     */
    public void setAdapter(PersonItemSignalAdapter adapter) {
        this.adapter = adapter;
        // Keeps the reference so that setInfo can hand shared labels to the same adapter that
        // recyclerView shows.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Also called by setInfo. Only the button text changes, not its state or listener.
     */
    public void setIsConcerned(boolean isConcerned) {
        if (isConcerned) {
            btnConcern.setText("已关注");
        } else {
            btnConcern.setText("关注");
        }
    }

    public void setBottomVisible(boolean visible) {
        // GONE also removes the bar's space from the layout, which INVISIBLE would keep.
        llBottom.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
