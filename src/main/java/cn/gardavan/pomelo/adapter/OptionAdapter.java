/*
 * Lists the options of a question as single-choice radio rows, each with a percent bar. The
 * holder's onBindData reads the adapter's isAnswer and count fields to decide whether rows are
 * locked and whether they show percentages. Checking a radio calls setClick, which records the
 * position and rebinds every row, so only that row stays checked and optionId takes its _id.
 * Callers read the choice back through getOptionId.
 */
package cn.gardavan.pomelo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.adapter.RvViewHolder;
import cn.gardavan.pomelo.bean.Option;

import java.util.List;

public class OptionAdapter extends RvAdapter<Option> {

    /**
     * -1 means no row has been chosen yet, so no row is checked and optionId stays null.
     */
    private int clickPosition = -1;
    private String optionId;

    /**
     * When true, every row shows its percent area and the radio cannot be changed.
     */
    private boolean isAnswer;
    /**
     * Total that each option's user count is divided by; 0 hides the percent text.
     */
    private long count;

    public OptionAdapter(Context context, boolean isAnswer, long count) {
        super(context);
        this.isAnswer = isAnswer;
        this.count = count;
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_option;
    }

    @Override
    protected RvViewHolder<Option> getViewHolder(int viewType, View view) {
        return new OptionViewHolder(view);
    }

    class OptionViewHolder extends RvViewHolder<Option> {
        @BindView(R.id.rb_content)
        RadioButton rbContent;
        @BindView(R.id.rl_percent)
        RelativeLayout rlPercent;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.progressbar)
        ProgressBar progressBar;

        public OptionViewHolder(View view) {
            super(view);
        }

        @Override
        public void onBindData(final int position, Option bean, List<Object> payloads) {
            int percent = 0;
            if (isAnswer) {
                rlPercent.setVisibility(View.VISIBLE);
                rbContent.setEnabled(false);
            } else {
                rlPercent.setVisibility(View.GONE);
                rbContent.setEnabled(true);
            }
            // Skips the division when count is 0, so percent stays 0 and the text is invisible but
            // still takes its space.
            if (count == 0) {
                tvNum.setVisibility(View.INVISIBLE);
            } else {
                tvNum.setVisibility(View.VISIBLE);
                int num = bean.getUserList().size();
                // Integer division truncates: 3 users with a count of 12 give 300/12 = 25, shown
                // as "25%"; 1 user with a count of 3 gives 33.
                percent = (int) ((num * 100) / count);
                tvNum.setText(percent + "%");
            }
            progressBar.setProgress(percent);


            rbContent.setText(bean.optionContent);
            // A reused row still holds the listener of the position it showed before; it is taken
            // off so that setChecked below does not choose that position.
            rbContent.setOnCheckedChangeListener(null);
            if (clickPosition == position) {
                rbContent.setChecked(true);
                // optionId changes only while the chosen row is being bound, so it is set once
                // that row has been bound after setClick.
                optionId = bean._id;
            } else {
                rbContent.setChecked(false);
            }
            rbContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Unchecking is ignored; a row is cleared only by the rebind that setClick
                    // triggers.
                    if (isChecked) setClick(position);
                }
            });
        }
    }

    public void setClick(int position) {
        this.clickPosition = position;
        // Rebinding all rows unchecks the previously chosen row and lets onBindData update
        // optionId.
        notifyDataSetChanged();
    }

    public String getOptionId() {
        return optionId;
    }
}
