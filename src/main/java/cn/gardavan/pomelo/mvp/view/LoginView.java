/*
 * Login form view that returns the user name and password fields as plain strings and can prefill
 * either one.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.view.BaseView;

public class LoginView extends BaseView {

    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_psd)
    EditText etPassword;
    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
    }

    /**
     * Returns the field's current text, which is an empty string when nothing has been typed.
     */
    public String getUser() {
        return etUser.getText().toString();
    }

    public String getPassword() {
        return etPassword.getText().toString();
    }

    /**
     * Prefills the field, for example with a stored name.
     */
    public void setUser(String rememberName) {
        etUser.setText(rememberName);
    }

    public void setPwd(String rememberPwd) {
        etPassword.setText(rememberPwd);
    }
}
