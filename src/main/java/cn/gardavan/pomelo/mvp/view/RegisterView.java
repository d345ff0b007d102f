/*
 * Holds the widgets of a two-page registration form. Its getters read the fields' current text,
 * and its setters change the code button's state, password visibility, the visible page, the birth
 * text and the gender radio buttons. Butter Knife fills the fields through
 * RegisterView_ViewBinding before these methods can be used.
 */
package cn.gardavan.pomelo.mvp.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.view.BaseView;

public class RegisterView extends BaseView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_psd)
    EditText etPassword;
    @BindView(R.id.et_nickname)
    EditText etNickName;
    @BindView(R.id.et_invite)
    EditText etInviteCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.ll_page_1)
    LinearLayout llPage1;
    @BindView(R.id.ll_page_2)
    LinearLayout llPage2;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    private Context context;

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
        context = view.getContext();
    }

    /**
     * Each getter reads the current text of its field and returns an empty string when nothing was
     * entered; none trims or checks the input.
     */
    public String getPhone() {
        return etPhone.getText().toString();
    }

    public String getPassword() {
        return etPassword.getText().toString();
    }

    public String getCode() {
        return etCode.getText().toString();
    }

    /**
     * Sets enabled and clickable together, so a disabled button both ignores clicks and is drawn
     * in its disabled state.
     */
    public void setCodeBtnClickable(boolean clickable) {
        btnCode.setEnabled(clickable);
        btnCode.setClickable(clickable);
    }

    public void setCodeBtnText(String text) {
        btnCode.setText(text);
    }

    /**
     * Visible mode sets the visible-password variation alone, while hidden mode sets the text
     * class plus the password variation. The eye image and the field's selected state switch along
     * with it.
     */
    public void setPasswordVisibel(boolean visibel) {
        if (visibel) {
            ivEye.setBackgroundResource(R.mipmap.ic_register_eye);
            etPassword.setSelected(true);
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            ivEye.setBackgroundResource(R.mipmap.ic_register_eye_close);
            etPassword.setSelected(false);
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    public String getInviteCode() {
        return etInviteCode.getText().toString();
    }

    public String getNickname() {
        return etNickName.getText().toString();
    }

    /**
     * One-way switch from the first page to the second; nothing here shows page one again.
     */
    public void setPage2Visible() {
        llPage1.setVisibility(View.GONE);
        llPage2.setVisibility(View.VISIBLE);
    }

    /**
     * Returns whatever setBirth last wrote, or the layout's initial text before that.
     */
    public String getBirth() {
        return tvBirth.getText().toString();
    }

    public void setBirth(String time) {
        tvBirth.setText(time);
    }

    // gender: 1 = male, 2 = female
    public void check(int gender) {
        // Sets both buttons explicitly; any value other than 1 or 2 leaves the current selection
        // unchanged.
        if (gender == 1) {
            rbFemale.setChecked(false);
            rbMale.setChecked(true);
        } else if (gender == 2) {
            rbFemale.setChecked(true);
            rbMale.setChecked(false);
        }

    }
}
