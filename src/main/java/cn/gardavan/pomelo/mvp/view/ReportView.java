/*
 * Holds the report form's widgets and turns them into the values a report needs: a type number,
 * the trimmed note and whether to block the user as well. onAttachView gives the photo list a
 * four-column grid and keeps the counter equal to the note's length as the user types. It uses
 * recyclerView and etInfo right after super.onAttachView, so both must be set by then.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.view.BaseView;

/**
 * Report form: five report types, a note with a length counter, the choice to block the user
 * too, and a four-column grid of evidence photos.
 */
public class ReportView extends BaseView {
    /**
     * getType reads these buttons in this order, so rb1 gives 1 and rb5 gives 5.
     */
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    RadioButton rb5;
    EditText etInfo;
    TextView tvCurrentNum;
    Switch aSwitch;
    RecyclerView recyclerView;

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character, spaces included, while getNote trims. For example, "  hi
                // " shows 5 here but is sent as "hi".
                tvCurrentNum.setText(String.valueOf(s.length()));
            }
        });
    }

    /** 1 to 5 for the checked type, 0 when none is checked. */
    public int getType() {
        RadioButton[] types = {rb1, rb2, rb3, rb4, rb5};
        for (int i = 0; i < types.length; i++) {
            // The first checked button in rb1 to rb5 order decides the result, so a later checked
            // one is never reached.
            if (types[i].isChecked()) {
                return i + 1;
            }
        }
        return 0;
    }

    public String getNote() {
        return etInfo.getText().toString().trim();
    }

    public boolean getIsBlack() {
        return aSwitch.isChecked();
    }

    public void setAdapter(RvAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }
}
