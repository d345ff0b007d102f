/*
 * Gives the base adapter the item_dynamic row layout and a view holder whose onBindData sets
 * nothing.
 */
package cn.gardavan.pomelo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.adapter.RvViewHolder;

import java.util.List;

public class PersonDynamicAdapter extends RvAdapter {
    public PersonDynamicAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_dynamic;
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View view) {
        return new PersonDynamicViewHolder(view);
    }

    class PersonDynamicViewHolder extends RvViewHolder {

        public PersonDynamicViewHolder(View view) {
            super(view);
        }

        @Override
        public void onBindData(int position, Object bean, List payloads) {

        }
    }

    /**
     * This override does nothing with the holder or the position, so rows stay as they were
     * inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
