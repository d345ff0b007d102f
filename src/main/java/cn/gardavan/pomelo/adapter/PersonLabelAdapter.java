/*
 * Shows one group's labels as tags, grey with a lock icon when hidden and green otherwise. Tapping
 * a tag does not change the list here. It sends a broadcast with action HIDE_LABEL, carrying the
 * group index given at construction and the tapped position, and leaves any change to the hidden
 * state to whatever receives it.
 */
package cn.gardavan.pomelo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.adapter.RvViewHolder;
import cn.gardavan.pomelo.bean.Label;

import java.util.List;

public class PersonLabelAdapter extends RvAdapter<Label> {
    private Context context;
    /**
     * Action string of the broadcast sent on a tap; receivers register for it to learn which label
     * was tapped.
     */
    public final static String HIDE_LABEL = "hide_label";
    /**
     * Position of the group this list belongs to; PersonSignalAdapter passes its own row position
     * here.
     */
    private int index;
    public PersonLabelAdapter(Context context, int index) {
        super(context);
        this.index = index;
        this.context = context;
    }

    private int clickIndex = -1;

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_person_label;
    }

    @Override
    protected RvViewHolder<Label> getViewHolder(int viewType, View view) {
        return new PersonLabelViewHolder(view);
    }

    class PersonLabelViewHolder extends RvViewHolder<Label> {
        @BindView(R.id.tv_signal)
        TextView tvSignal;
        @BindView(R.id.iv_lock)
        ImageView ivLock;

        public PersonLabelViewHolder(View view) {
            super(view);
        }

        @Override
        public void onBindData(final int position, Label bean, List<Object> payloads) {
            tvSignal.setText(bean.label);
            // Both branches set the background, the text colour and the lock visibility, so a
            // reused row never keeps another label's look.
            if (bean.hide) {
                tvSignal.setBackgroundResource(R.drawable.shape_person_signal_gray);
                tvSignal.setTextColor(Color.BLACK);
                ivLock.setVisibility(View.VISIBLE);
            } else {
                tvSignal.setBackgroundResource(R.drawable.shape_person_signal_green);
                tvSignal.setTextColor(Color.parseColor("#367785"));
                ivLock.setVisibility(View.GONE);
            }
            tvSignal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickIndex = position;
                    Intent intent = new Intent(HIDE_LABEL);
                    // Together the two extras identify the label: index picks the group and
                    // position the tag within it, so index 2 with position 0 means the first tag
                    // of the third group.
                    intent.putExtra("index",index);
                    intent.putExtra("position",position);
                    context.sendBroadcast(intent);
                }
            });
        }
    }

}
