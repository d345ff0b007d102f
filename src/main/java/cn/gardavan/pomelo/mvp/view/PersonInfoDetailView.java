/*
 * Holds the editable profile form: setUser fills the views from a UserBean and copies the values
 * into fields, the setters record values picked elsewhere, getUser builds a new UserBean from the
 * views and fields, and isUpdate compares the form with a UserBean. The bound views must be
 * attached before any method runs. setUser should run first, because until then the fields keep
 * their defaults and isUpdate would compare against those. Some values live only in fields and
 * others only in views, so it matters which of the two each method reads.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.view.BaseView;
import cn.gardavan.pomelo.bean.LocationBean;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.util.PreferenceHelper;
import cn.gardavan.pomelo.util.TimeUtil;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonInfoDetailView extends BaseView {
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_emotion_state)
    TextView tvEmotionState;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.civ_head_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_hometown)
    TextView tvHomeTown;
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_update_intro)
    TextView tvUpdateInfo;

    /**
     * Changed only by setHeadPhoto. setUser shows the stored photo but does not copy it here, so
     * getUser sends null unless setHeadPhoto was called.
     */
    private String headPhoto;
    /**
     * Raw birthday string used by isUpdate. tvBirth may instead show the text formatted by
     * TimeUtil.
     */
    private String birth;
    private String homeStr;
    private String locationStr;
    /**
     * Sent by getUser as given. These stay null when the loaded user has no bean and nothing was
     * picked.
     */
    private LocationBean homeTown;
    private LocationBean location;
    private String intro;
    /**
     * Sent by getUser and compared by isUpdate. setUser labels 1 and 2, and the field is 0 until
     * something sets it.
     */
    private int gender;
    private String school;
    private String job;
    /**
     * Emotion code sent by getUser: 1 until setUser loads the stored one, then changed through
     * setEmotionState(int).
     */
    private int emotionCode = 1;
    /**
     * Emotion code as loaded by setUser, which picks the shown label from it.
     */
    private int state;

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    /**
     * Changes only the label. The code that getUser sends comes from setGender(int).
     */
    public void setGender(String g) {
        tvGender.setText(g);
    }

    public void setEmotionState(String es) {
        tvEmotionState.setText(es);
    }

    /**
     * Stores and shows b as given, without the formatting that setUser applies.
     */
    public void setBirth(String b) {
        this.birth = b;
        tvBirth.setText(b);
    }

    public void setUser(UserBean user) {
        etName.setText(user.nickname);
        // An empty birthday leaves both birth and tvBirth as they were.
        if (!TextUtils.isEmpty(user.birthday)) {
            this.birth = user.birthday;
            // getUser reads this formatted text back as the birthday, not the raw value kept in
            // birth.
            tvBirth.setText(TimeUtil.formateTime(user.birthday));
        }
        // Raw hometown and location strings, kept only for the comparison in isUpdate.
        homeStr = user.homeTown;
        locationStr = user.location;
        // A null bean leaves both the old text and the old field, so a previous hometown survives
        // a reload.
        if (user.getHomeTownBean() != null) {
            tvHomeTown.setText(user.getHomeTownBean().province + user.getHomeTownBean().city);
            this.homeTown = user.getHomeTownBean();
        }
        if (user.getLocationBean() != null) {
            tvLocation.setText(user.getLocationBean().province + user.getLocationBean().city);
            this.location = user.getLocationBean();
        }
        intro = user.intro;
        // When the intro is empty the view shows a fixed prompt, but intro keeps the empty value,
        // so the prompt is never sent.
        if (!TextUtils.isEmpty(user.intro)) {
            tvUpdateInfo.setText(user.intro);
        } else {
            tvUpdateInfo.setText("修改");
        }
        state = user.emotionState;
        emotionCode = state;
        // A code outside 1 to 5 leaves the previous label showing, although emotionCode still
        // takes the code.
        if (this.state == 1) {
            tvEmotionState.setText("保密");
        } else if (this.state == 2) {
            tvEmotionState.setText("单身");
        } else if (this.state == 3) {
            tvEmotionState.setText("恋爱中");
        } else if (this.state == 4) {
            tvEmotionState.setText("已婚");
        } else if (this.state == 5) {
            tvEmotionState.setText("同性");
        }
        if (!TextUtils.isEmpty(user.headPhoto)) {
            ImageLoader.getInstance().displayImage(user.headPhoto, civPhoto, BaseApplication.getDisplayImageOptions(R.mipmap.ic_head_photo));
        }
        gender = user.gender;
        // Other gender codes are stored but leave the label unchanged.
        if (user.gender == 1) {
            tvGender.setText("男");
        } else if (user.gender == 2) {
            tvGender.setText("女");
        }
        this.school = user.school;
        etSchool.setText(user.school);
        this.job = user.job;
        etJob.setText(user.job);
        tvPercent.setText("资料完成度" + user.infoPercent + "%");

    }

    public UserBean getUser() {
        UserBean user = new UserBean();
        user.nickname = etName.getText().toString();
        user.headPhoto = headPhoto;
        // The id is read from preferences under "userId" and falls back to an empty string.
        user._id = PreferenceHelper.getString("userId", "");
        // Takes whatever tvBirth shows: the formatted text after setUser, or the raw string after
        // setBirth.
        user.birthday = tvBirth.getText().toString();
        user.locationBean = location;
        user.emotionState = emotionCode;
        user.homeTownBean = homeTown;
        user.intro = intro;
        user.gender = gender;
        user.job = etJob.getText().toString();
        user.school = etSchool.getText().toString();
        return user;
    }

    public void setEmotionState(int pos) {
        // pos is zero-based, so pos 2 gives code 3, which setUser labels the same way. The shown
        // label only changes through setEmotionState(String).
        emotionCode = pos + 1;
    }

    /**
     * Only the text changes. The bean that getUser sends is set through setHomeTown.
     */
    public void showHometown(String ho) {
        tvHomeTown.setText(ho);
    }

    public void showLocation(String loc) {
        tvLocation.setText(loc);
    }

    public void setHomeTown(LocationBean ho) {
        this.homeTown = ho;
        // Stored as JSON text so that isUpdate can compare it with user.homeTown. The comparison
        // is on exact text, so it counts as a change unless the two strings match.
        this.homeStr = JSON.toJSONString(ho);
    }

    public void setLocation(LocationBean loc) {
        this.location = loc;
        this.locationStr = JSON.toJSONString(loc);
    }

    public void setIntro(String s) {
        this.intro = s;
        tvUpdateInfo.setText(s);
    }

    public void setGender(int i) {
        this.gender = i;
    }

    public void setName(String s) {
        etName.setText(s);
    }

    public String getName() {
        return etName.getText().toString();
    }

    /**
     * True if any tracked value differs from user; a null user gives false. The name, school and
     * job are read from their views. The other checks use values stored by setUser or the setters.
     */
    public boolean isUpdate(UserBean user) {
        boolean changed = false;
        if (user != null) {
            if (!user.nickname.equals(getName())) {
                changed = true;
            }
            if (!TextUtils.equals(user.intro, intro)) {
                changed = true;
            }
            if (user.gender != gender) {
                changed = true;
            }
            // Compares the raw birth field, not the formatted text in tvBirth.
            if (!TextUtils.equals(birth, user.birthday)) {
                changed = true;
            }
            if (!TextUtils.equals(homeStr, user.homeTown)) {
                changed = true;
            }
            if (!TextUtils.equals(locationStr, user.location)) {
                changed = true;
            }
            // A null or empty school counts as "", because the field text is never null. For
            // example, a null school with an empty field is not a change.
            if (!TextUtils.equals(etSchool.getText().toString(), TextUtils.isEmpty(user.school) ? "" : user.school)) {
                changed = true;
            }
            if (!TextUtils.equals(etJob.getText().toString(), TextUtils.isEmpty(user.job) ? "" : user.job)) {
                changed = true;
            }
            // After setEmotionState(0) the code is 1, so a user stored with state 1 is unchanged.
            if (user.emotionState != emotionCode) {
                changed = true;
            }

        }
        return changed;
    }

}
