/*
 * Holds the intro text field and a live character counter, and returns the text trimmed.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.view.BaseView;

/**
 * The intro editor: the text and a counter of its characters.
 */
public class EditInfoView extends BaseView {

    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.tv_current_num)
    TextView tvCurrentNum;

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
        // The counter starts at 0 whatever the field holds. setIntro then corrects it, because
        // setText fires afterTextChanged.
        tvCurrentNum.setText("0");
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvCurrentNum.setText(String.valueOf(s.length()));
            }
        });
    }

    public void setIntro(String intro) {
        etInfo.setText(intro);
        // Puts the cursor after the last character of the new text.
        etInfo.setSelection(etInfo.length());
    }

    public String getInfo() {
        // Trimmed, so "  hi " comes back as "hi" even though the counter showed 5.
        return etInfo.getText().toString().trim();
    }
}
