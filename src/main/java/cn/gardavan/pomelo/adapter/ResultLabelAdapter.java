/*
 * Lists a test result's labels. Each Label is bound into an item_result_label row, whose holder
 * looks up its two text views once in the constructor and sets them from label and content on
 * every bind.
 */
package cn.gardavan.pomelo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.adapter.RvViewHolder;
import cn.gardavan.pomelo.bean.Label;

import java.util.List;

/**
 * The labels of a test result: each label with its description.
 */
public class ResultLabelAdapter extends RvAdapter<Label> {

    public ResultLabelAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_result_label;
    }

    @Override
    protected RvViewHolder<Label> getViewHolder(int viewType, View view) {
        return new ResultLabelViewHolder(view);
    }

    class ResultLabelViewHolder extends RvViewHolder<Label> {
        /**
         * Both fields are assigned once in the constructor and reused across rebinds of the
         * recycled row.
         */
        TextView tvLabel;
        TextView tvContent;

        public ResultLabelViewHolder(View itemView) {
            super(itemView);
            tvLabel = (TextView) itemView.findViewById(R.id.tv_label);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void onBindData(int position, Label bean, List payloads) {
            // Both texts are overwritten on every bind, so a recycled row shows none of the
            // previous label's text.
            tvLabel.setText(bean.label);
            tvContent.setText(bean.content);
        }
    }
}
