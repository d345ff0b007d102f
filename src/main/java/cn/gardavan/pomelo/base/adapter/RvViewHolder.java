package cn.gardavan.pomelo.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import butterknife.ButterKnife;

/**
 * A row of an RvAdapter; its views are bound by ButterKnife.
 */
public abstract class RvViewHolder<T> extends RecyclerView.ViewHolder {

    public RvViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void onBindData(int position, T bean, List<Object> payloads);
}
