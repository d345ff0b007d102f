/*
 * Reads the new-vote form and keeps a live length label next to each of its six text fields.
 * onAttachView pairs every EditText with its count TextView through countChars. getVote collects
 * the title, content and non-empty options into a Vote.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.view.BaseView;
import cn.gardavan.pomelo.bean.Option;
import cn.gardavan.pomelo.bean.Vote;

import java.util.ArrayList;
import java.util.List;

/**
 * The new-vote form: title, content and up to four options, each with the count of its characters.
 */
public class AddVoteView extends BaseView {
    @BindView(R.id.et_title) EditText etTitle;
    @BindView(R.id.et_content) EditText etContent;
    @BindView(R.id.et_option_1) EditText etOption_1;
    @BindView(R.id.et_option_2) EditText etOption_2;
    @BindView(R.id.et_option_3) EditText etOption_3;
    @BindView(R.id.et_option_4) EditText etOption_4;
    @BindView(R.id.tv_title_count) TextView tvTitleCount;
    @BindView(R.id.tv_content_count) TextView tvContentCount;
    @BindView(R.id.tv_option_1_count) TextView tvOption_1_Count;
    @BindView(R.id.tv_option_2_count) TextView tvOption_2_Count;
    @BindView(R.id.tv_option_3_count) TextView tvOption_3_Count;
    @BindView(R.id.tv_option_4_count) TextView tvOption_4_Count;

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
        countChars(etTitle, tvTitleCount);
        countChars(etContent, tvContentCount);
        countChars(etOption_1, tvOption_1_Count);
        countChars(etOption_2, tvOption_2_Count);
        countChars(etOption_3, tvOption_3_Count);
        countChars(etOption_4, tvOption_4_Count);
    }

    /**
     * Shows the current length at once, so prefilled text is counted, then refreshes the label
     * after every edit; typing "abc" shows 3.
     */
    private void countChars(EditText et, final TextView tv) {
        tv.setText(String.valueOf(et.length()));
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv.setText(String.valueOf(s.length()));
            }
        });
    }

    /**
     * The vote as typed; options left empty are not part of it.
     */
    public Vote getVote() {
        Vote vote = new Vote();
        // Title and content are passed as typed, untrimmed and possibly empty; nothing here checks
        // them.
        vote.title = etTitle.getText().toString();
        vote.content = etContent.getText().toString();
        List<Option> options = new ArrayList<>();
        // Options keep field order, and empty fields leave no gaps: filling only fields 1 and 3
        // gives a two-item list with field 3's text second.
        for (EditText et : new EditText[]{etOption_1, etOption_2, etOption_3, etOption_4}) {
            String text = et.getText().toString();
            // Only text of length 0 is skipped, so a field holding just spaces still becomes an
            // option.
            if (!TextUtils.isEmpty(text)) {
                options.add(new Option(text));
            }
        }
        vote.optionList = options;
        return vote;
    }
}
