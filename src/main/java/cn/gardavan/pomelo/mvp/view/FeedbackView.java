/*
 * Feedback form view: a radio group picks a numeric feedback type, a text field takes the message
 * and shows its character count, and a four-column grid list shows items from an adapter supplied
 * later through setAdapter. Listeners are installed once in onAttachView, and a caller then reads
 * getContent and getType to build the submission.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.ReportUpPhotoAdapter;
import cn.gardavan.pomelo.base.view.BaseView;

public class FeedbackView extends BaseView {

    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.tv_current_num)
    TextView tvCurrentNum;
    /**
     * Starts at 0 and stays 0 until a radio button in rgType is checked; only the listener below
     * sets it.
     */
    private int type;

    public FeedbackView() {
    }

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
        // Grid of four items per row; the adapter is set separately, so no items appear until
        // setAdapter is called.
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
                String text = s.toString();
                int length = text.length();
                // The counter tracks lengths up to 200: "hello" shows 5 and an emptied field shows
                // 0. Above 200 the label keeps its last value.
                if (length <= 200) {
                    if (!TextUtils.isEmpty(text)) {
                        tvCurrentNum.setText(length + "");
                    } else {
                        tvCurrentNum.setText("0");
                    }
                }
            }
        });
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Button order maps in reverse: rb_type_1 gives 3, rb_type_2 gives 2 and rb_type_3
                // gives 1; any other id leaves type unchanged.
                switch (checkedId) {
                    case R.id.rb_type_1:
                        type = 3;
                        break;
                    case R.id.rb_type_2:
                        type = 2;
                        break;
                    case R.id.rb_type_3:
                        type = 1;
                        break;
                }
            }
        });
    }

    public void setAdapter(ReportUpPhotoAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public String getContent() {
        return etInfo.getText().toString();
    }

    public int getType() {
        return type;
    }
}
