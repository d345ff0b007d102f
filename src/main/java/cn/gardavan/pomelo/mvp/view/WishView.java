/*
 * Form for making a wish: the user picks a gender and whether a match should be in the same city,
 * and types a start and an end value, while the stored nickname and the current time are shown.
 * onAttachView wires the two radio groups to listeners that record each choice as a numeric code
 * and recolor the pair of buttons. A caller then reads the codes and the two text fields through
 * the getters.
 */
package cn.gardavan.pomelo.mvp.view;

import android.graphics.Color;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.view.BaseView;
import cn.gardavan.pomelo.util.PreferenceHelper;
import cn.gardavan.pomelo.util.TimeUtil;

public class WishView extends BaseView {
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.rb_same)
    RadioButton rbSame;
    @BindView(R.id.rb_not_same)
    RadioButton rbNotSame;
    @BindView(R.id.rg_same_city)
    RadioGroup rgSameCity;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_end)
    EditText etEnd;
    @BindView(R.id.et_start)
    EditText etStart;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Stays 0 until a gender button is checked, so 0 means no choice yet.
     */
    private int gender;//1 表示 男性 2 表示 女性
    /**
     * Likewise stays 0 until a city button is checked.
     */
    private int isSameCity;//1 表示 同城 2 表示 不同城

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);

        // The checked button gets the first color and its partner the second, so the chosen one
        // stands out; any other id is ignored and leaves gender as it was.
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_male:
                        gender = 1;
                        rbMale.setTextColor(Color.parseColor("#8a0041"));
                        rbFemale.setTextColor(Color.parseColor("#367785"));
                        break;
                    case R.id.rb_female:
                        gender = 2;
                        rbFemale.setTextColor(Color.parseColor("#8a0041"));
                        rbMale.setTextColor(Color.parseColor("#367785"));
                        break;
                    default:
                        break;
                }
            }
        });

        // Same pattern as the gender group, storing 1 for same city and 2 for a different city.
        rgSameCity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_same:
                        isSameCity = 1;
                        rbSame.setTextColor(Color.parseColor("#8a0041"));
                        rbNotSame.setTextColor(Color.parseColor("#367785"));
                        break;
                    case R.id.rb_not_same:
                        isSameCity = 2;
                        rbNotSame.setTextColor(Color.parseColor("#8a0041"));
                        rbSame.setTextColor(Color.parseColor("#367785"));
                        break;
                    default:
                        break;
                }
            }
        });
        // The nickname comes from preferences, falling back to an empty string; the time is read
        // once at attach and not refreshed.
        tvMyName.setText(PreferenceHelper.getString("nickname", ""));
        tvTime.setText(TimeUtil.now());
    }


    public int getIsSameCity() {
        return isSameCity;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Raw text of the end field, neither parsed nor trimmed; an empty field gives an empty string.
     */
    public String getEtEnd() {
        return etEnd.getText().toString();
    }

    public String getEtStart() {
        return etStart.getText().toString();
    }
}
