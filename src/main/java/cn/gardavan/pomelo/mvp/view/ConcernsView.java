/*
 * Shows a vertical XRecyclerView list with a count label and a fixed title. onAttachView sets the
 * layout manager, after which the owner supplies the adapter and calls setNum and setTitle in any
 * order.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.view.BaseView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ConcernsView extends BaseView {

	@BindView(R.id.tv_num)
	TextView tvNum;
	@BindView(R.id.x_recyclerview)
	XRecyclerView xRecyclerView;
	@BindView(R.id.tv_concern_title)
	TextView tvConcernTitle;

	@Override
	public void onAttachView(@NonNull View view) {
		super.onAttachView(view);
		LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
		// The orientation is set explicitly before the manager is handed to the list.
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		xRecyclerView.setLayoutManager(layoutManager);
	}

	public void setAdapter(RvAdapter adapter) {
		xRecyclerView.setAdapter(adapter);
	}

	/**
	 * String.valueOf is needed because setText with a bare int would be read as a string resource
	 * id; a count of 12 shows as "12".
	 */
	public void setNum(int count) {
		tvNum.setText(String.valueOf(count));
	}

	/**
	 * Writes a hard-coded title and takes no argument.
	 */
	public void setTitle() {
		tvConcernTitle.setText("TA关注了");
	}
}
