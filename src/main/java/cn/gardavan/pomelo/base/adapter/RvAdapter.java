/*
 * Keeps a RecyclerView's rows in one list and leaves the subclass to choose a layout and an
 * RvViewHolder for each view type. onCreateViewHolder inflates the layout for the type and hands
 * it to the subclass's holder. Both bind paths end in the holder's onBindData with the row's
 * position, item and payloads. Each list method changes the data and then sends the matching
 * notify call, so the adapter's list stays in step with what is shown.
 */
package cn.gardavan.pomelo.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter: a layout and a holder per view type, the data in a list.
 */
public abstract class RvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<T> list = new ArrayList<>();

    public RvAdapter(Context context) {
        this.context = context;
    }

    protected abstract int getItemLayoutResId(int viewType);

    protected abstract RvViewHolder getViewHolder(int viewType, View itemView);

    @Override
    public RvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(getItemLayoutResId(viewType), parent, false);
        return getViewHolder(viewType, itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Forwards an empty list, so onBindData never receives null payloads from this path.
        onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    /**
     * The cast assumes every holder came from getViewHolder and was built for this adapter's T.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        ((RvViewHolder<T>) holder).onBindData(position, getItem(position), payloads);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public Context getContext() {
        return context;
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public List<T> getList() {
        return list;
    }

    public void addList(List<T> data) {
        // Replaces the whole contents. A null list simply leaves the adapter empty.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void appendList(List<T> data) {
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        list.add(item);
        // The new item is always last, so only that one index is announced.
        notifyItemInserted(list.size() - 1);
    }

    public void setItem(int position, T item) {
        list.set(position, item);
        notifyItemChanged(position);
    }

    public void removeItem(T item) {
        // indexOf matches by equals. Only the first match is removed, and an item not in the list
        // changes nothing.
        int position = list.indexOf(item);
        if (position >= 0) {
            list.remove(position);
            notifyItemRemoved(position);
            // The rows after the removed one move up by one, so their positions are refreshed. For
            // example, removing index 2 from 6 rows leaves 5, and 5 - 2 = 3 rows, now at 2..4, are
            // rebound.
            notifyItemRangeChanged(position, list.size() - position);
        }
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }
}
