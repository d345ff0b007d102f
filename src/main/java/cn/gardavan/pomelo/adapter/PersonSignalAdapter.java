/*
 * Lists the user's label groups, each row a topic title above a nested list of its labels.
 * onBindData builds a fresh PersonLabelAdapter on every bind and gives it the row position as the
 * group index used in its tap broadcasts. It then fills that adapter with the group's labels.
 */
package cn.gardavan.pomelo.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.adapter.RvViewHolder;
import cn.gardavan.pomelo.bean.UserLabel;

import java.util.List;

public class PersonSignalAdapter extends RvAdapter<UserLabel> {
    public PersonSignalAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_person__signal;
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View view) {
        return new PersonSignalViewHolder(view);
    }

    class PersonSignalViewHolder extends RvViewHolder<UserLabel> {

        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.recycler_view)
        RecyclerView rv;
        @BindView(R.id.tv_topic)
        TextView tvTopic;
        private PersonLabelAdapter adapter;
        private Context context;

        public PersonSignalViewHolder(View view) {
            super(view);
            // The context is taken from the row view once and used for the inner adapter and its
            // layout manager.
            context = view.getContext();
        }

        @Override
        public void onBindData(int position, UserLabel bean, List payloads) {
            // A new adapter on each bind keeps a reused row from showing the labels of the group
            // it held before.
            adapter = new PersonLabelAdapter(context, position);
            rv.setLayoutManager(new LinearLayoutManager(context));
            // With nested scrolling off, the inner list moves with the outer list instead of
            // scrolling on its own.
            rv.setNestedScrollingEnabled(false);
            rv.setAdapter(adapter);

            tvTopic.setText(bean.exam);
            adapter.addList(bean.getLabelList());

        }
    }
}
