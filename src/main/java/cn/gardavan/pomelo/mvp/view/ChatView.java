/*
 * Shows a vertical list and an empty-state image. The owner attaches it, then supplies the adapter
 * and switches the image on or off as the data changes.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.view.BaseView;

public class ChatView extends BaseView {
	@BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.iv_no_data)
    ImageView ivNodata;

	@Override
	public void onAttachView(@NonNull View view) {
		super.onAttachView(view);

		// The vertical linear layout is set on attach, so setAdapter can be called at any point
		// afterwards.
		recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
	}

	public void setAdapter(RvAdapter adapter) {
		recyclerView.setAdapter(adapter);
	}

	/**
	 * When hidden, INVISIBLE keeps the image's space in the layout, so the list does not shift
	 * when the image toggles.
	 */
	public void setNodataView(boolean nodata) {
	    if (nodata){
            ivNodata.setVisibility(View.VISIBLE);
        }else {
            ivNodata.setVisibility(View.INVISIBLE);
        }
    }
}
