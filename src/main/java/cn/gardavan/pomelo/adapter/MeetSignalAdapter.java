/*
 * Shows a list of Label values, one chip per label, each in an item_meet_signal row. The
 * overridden RvAdapter hooks pick that layout and a SignalViewHolder, which puts the label text
 * into tvSignal.
 */
package cn.gardavan.pomelo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.adapter.RvViewHolder;
import cn.gardavan.pomelo.bean.Label;

import java.util.List;

/**
 * A user's labels as chips.
 */
public class MeetSignalAdapter extends RvAdapter<Label> {

    public MeetSignalAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_meet_signal;
    }

    @Override
    protected RvViewHolder<Label> getViewHolder(int viewType, View itemView) {
        return new SignalViewHolder(itemView);
    }

    class SignalViewHolder extends RvViewHolder<Label> {
        /**
         * There is no lookup in the constructor. tvSignal is set only when Butter Knife binds this
         * holder through SignalViewHolder_ViewBinding, which has to happen before onBindData runs.
         */
        @BindView(R.id.tv_signal)
        TextView tvSignal;

        public SignalViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position, Label bean, List payloads) {
            tvSignal.setText(bean.label);
        }
    }
}
