/*
 * Lists exams of one type by page with pull-to-refresh paging. Pull-down reloads page 1, pull-up
 * asks for the next page, and a failed later page moves the counter back. Starting an exam needs a
 * logged-in user; an exam that ends with RESULT_OK reloads the list from page 1.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.TestItemAdapter;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterFragment;
import cn.gardavan.pomelo.bean.TestItem;
import cn.gardavan.pomelo.listener.ItemStartListener;
import cn.gardavan.pomelo.mvp.model.ExamModel;
import cn.gardavan.pomelo.mvp.presenter.activity.ExamActivity;
import cn.gardavan.pomelo.mvp.view.TabExamView;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.widget.CustomSwipeRefreshLayout;

import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

public class TabExamFragment extends PresenterFragment<TabExamView, ExamModel> implements ItemStartListener{
	
	private int type;
	private int page;
	private TestItemAdapter adapter;
	/**
	 * Request code that onActivityResult uses to recognise an exam screen result.
	 */
	private int START_EXAM = 22;

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		if (args != null) {
			// With no "type" key this is 0.
			type = args.getInt("type");
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_tab_exam;
	}

	@Override
	protected void onAttach() {
		super.onAttach();
		page = 1;
		setAdapter();
		addListener();
		getTests(type,page);
	}

	private void setAdapter() {
		adapter = new TestItemAdapter(mContext);
		view.setAdapter(adapter);
	}

	/**
	 * The page parameter is the value at call time, so the callbacks compare it with the field,
	 * which may have changed since.
	 */
	private void getTests(int kind,final int page) {
		model.getExamList(kind , page,bindUntilEvent(FragmentEvent.DESTROY), new CustomSubscriber<List<TestItem>>(mContext,false) {
			@Override
			public void onNext(List<TestItem> topics) {
				super.onNext(topics);
				// Page 1 replaces the list; a later page is appended only if it has items, so an
				// empty page leaves the rows as they are.
				if (page == 1) {
					adapter.addList(topics);
				}else if(!ListUtil.isEmpty(topics)){
					adapter.appendList(topics);
				}
				view.refreshFinished();
			}

			@Override
			public void onFailure(Throwable e) {
				super.onFailure(e);
				// A later page that failed is asked for again on the next pull-up.
				if (page > 1 && page == TabExamFragment.this.page) {
					TabExamFragment.this.page--;
				}
			}
		});
	}

	private void addListener() {
		adapter.setItemStartListener(this);
		view.setOnSwipeRefreshListener(new CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener() {
			@Override
			public void onHeaderRefreshing() {
				page = 1;
				getTests(type,page);
			}

			@Override
			public void onFooterRefreshing() {
				// Advances before the request. Only a failed request steps it back, not a page
				// that comes back empty.
				page ++ ;
				getTests(type,page);
			}
		});
	}

	@Override
	public void start(View v,int pos) {
		if (TextUtils.isEmpty(userId)) {
			loginDialog.show();
		} else {
			Intent intent = new Intent(mContext, ExamActivity.class);
			intent.putExtra("exam", adapter.getItem(pos));
			intent.putExtra("type", type);
			// Started for a result so that a finished exam can trigger the reload below.
			startActivityForResult(intent,START_EXAM);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Other request codes and canceled results leave the list unchanged.
		if (resultCode == Activity.RESULT_OK && requestCode == START_EXAM){
			page = 1;
			getTests(type,page);
		}
	}
}
