/*
 * Gives access to the password-reset form. Each getter returns its field's text untrimmed, and the
 * SMS code button can be enabled, disabled or relabelled.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.view.BaseView;

/**
 * The reset form: phone, new password twice, SMS code and the code button.
 */
public class ForgetPasswordView extends BaseView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_psd)
    EditText etPassword;
    @BindView(R.id.et_psd_again)
    EditText etPasswordAgain;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
    }

    public String getPhone() {
        return etPhone.getText().toString();
    }

    public String getPassword() {
        return etPassword.getText().toString();
    }

    /**
     * Both passwords are returned as typed; nothing here compares them.
     */
    public String getPasswordAgain() {
        return etPasswordAgain.getText().toString();
    }

    public String getCode() {
        return etCode.getText().toString();
    }

    /**
     * Enabled and clickable change together, so a disabled button neither looks active nor takes
     * taps.
     */
    public void setCodeBtnClickable(boolean clickable) {
        btnCode.setEnabled(clickable);
        btnCode.setClickable(clickable);
    }

    public void setCodeBtnText(String text) {
        btnCode.setText(text);
    }
}
