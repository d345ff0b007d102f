/*
 * Lists past search entries, each a text with a delete icon. Binding wires two click listeners
 * that pass the row view and its bound position to whichever ItemDeleteListener or
 * ItemClickHistoryListener the setters stored. The fields are read at click time, so listeners set
 * after binding still receive clicks, and with none set a click does nothing.
 */
package cn.gardavan.pomelo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.adapter.RvViewHolder;
import cn.gardavan.pomelo.bean.History;
import cn.gardavan.pomelo.listener.ItemClickHistoryListener;
import cn.gardavan.pomelo.listener.ItemDeleteListener;

import java.util.List;

public class SearchHistoryAdapter extends RvAdapter<History> {

    private ItemDeleteListener deleteListener;
    private ItemClickHistoryListener itemClickHistoryListener;

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_search_history;
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View view) {
        return new SearchHistoryViewHolder(view);
    }

    class SearchHistoryViewHolder extends RvViewHolder<History> {

        @BindView(R.id.iv_delete_history)
        ImageView ivDelete;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public SearchHistoryViewHolder(View view) {
            super(view);
        }

        @Override
        public void onBindData(final int position, History bean, List payloads) {

            tvContent.setText(bean.getContent());
            // The listener reports the position captured at this bind, which stays fixed until the
            // row is bound again.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deleteListener != null) deleteListener.delete(view, position);
                }
            });
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickHistoryListener != null)
                        itemClickHistoryListener.onItemClickHistory(view, position);
                }
            });

        }
    }


    /**
     * Replaces any earlier listener; passing null stops text taps from being reported.
     */
    public void setItemClickHistoryListener(ItemClickHistoryListener itemClickHistoryListener) {
        this.itemClickHistoryListener = itemClickHistoryListener;
    }

    public void setDeleteListener(ItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
