/*
 * Pairs the item_test_detail layout, returned for every view type, with a TestItemViewHolder per
 * row; its onBindData writes nothing, so each row shows the layout as it stands, whatever its
 * data.
 */
package cn.gardavan.pomelo.adapter;

import android.content.Context;
import android.view.View;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.adapter.RvViewHolder;
import cn.gardavan.pomelo.bean.TestItem;

import java.util.List;

public class TestItemDetailAdapter extends RvAdapter {

    public TestItemDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_test_detail;
    }

    @Override
    protected RvViewHolder<TestItem> getViewHolder(int viewType, View view) {
        return new TestItemViewHolder(view);
    }

    /**
     * Separate from the TestItemViewHolder inside TestItemAdapter despite the shared name, and
     * uses the raw RvViewHolder type.
     */
    class TestItemViewHolder extends RvViewHolder{

        public TestItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position, Object bean, List payloads) {

        }
    }
}
