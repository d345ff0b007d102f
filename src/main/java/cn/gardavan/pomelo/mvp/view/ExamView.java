/*
 * Presents a multi-step exam screen with four panels (guide, question content, result and hobby
 * result), and setCurrentView shows one of them at a time. onAttachView keeps the context and
 * gives all three lists linear layouts. The owner then fills the guide note, title, topic and
 * counters, and finally calls showResult or a showHobbyResult variant. Each of these builds a
 * fresh label adapter. The labels from the last ExamResult shown are kept for getLabels.
 */
package cn.gardavan.pomelo.mvp.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.ResultLabelAdapter;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.view.BaseView;
import cn.gardavan.pomelo.bean.ExamResult;
import cn.gardavan.pomelo.bean.Label;
import cn.gardavan.pomelo.bean.TestItem;
import cn.gardavan.pomelo.util.ListUtil;

import java.util.List;

public class ExamView extends BaseView {
	private Context context;
	@BindView(R.id.ll_guide)
	LinearLayout llGuide;
	@BindView(R.id.ll_exam_content)
	LinearLayout llContent;
	@BindView(R.id.tv_current_topic)
	TextView tvCurrentTopic;
	@BindView(R.id.tv_total_topic)
	TextView tvTotalTopic;
	@BindView(R.id.ll_exam_result)
	LinearLayout llResult;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.tv_topic)
	TextView tvTopic;
	@BindView(R.id.tv_note)
	TextView tvNote;
	@BindView(R.id.tv_text)
	TextView tvText;
	@BindView(R.id.ll_hobby_exam_result)
	LinearLayout llHobbyResult;
	@BindView(R.id.rv_labels)
	RecyclerView rvLabels;
	@BindView(R.id.rv_other_labels)
	RecyclerView rvOtherLabels;
	@BindView(R.id.tv_exam_label_result)
	TextView tvResultWords;
	@BindView(R.id.ll_no_result_hobby)
	LinearLayout llNoResultHobby;
	@BindView(R.id.tv_result_other_title)
	TextView tvResultOtherTitle;
	/**
	 * Set only by showResult and showHobbyResult(ExamResult), and null until one of them runs.
	 */
	private List<Label> labels;


	@Override
	public void onAttachView(@NonNull View view) {
		super.onAttachView(view);
		// The context is kept because the show methods create adapters after attach.
		this.context = view.getContext();

		// Nested scrolling is turned off on all three lists so they do not take part in nested
		// scroll handling with a parent.
		recyclerView.setNestedScrollingEnabled(false);
		rvLabels.setNestedScrollingEnabled(false);
		rvOtherLabels.setNestedScrollingEnabled(false);

		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		rvLabels.setLayoutManager(new LinearLayoutManager(context));
		rvOtherLabels.setLayoutManager(new LinearLayoutManager(context));
	}

	public void setAdapter(RvAdapter adapter) {
		recyclerView.setAdapter(adapter);
	}

	public void showGuide(TestItem testItem) {
		tvNote.setText(testItem.note);
	}

	public void setTitle(String title) {
		tvTitle.setText(title);
	}

	public void setTopic(String topic) {
		tvTopic.setText(topic);
	}

	/**
	 * Appending to an empty string turns the int into text, so 12 becomes "12"; setText with a
	 * bare int would treat it as a resource id.
	 */
	public void setTotalTopic(int total_topic) {
		tvTotalTopic.setText(total_topic + "");
	}

	public void setCurrentTopic(int current_topic) {
		tvCurrentTopic.setText(current_topic + "");
	}

	/**
	 * Every call installs a new adapter, so labels from an earlier result are not carried over.
	 * When the result has no labels, the extra-labels list and its heading are hidden. The result
	 * text is shown after a bullet character.
	 */
	public void showResult(ExamResult result) {
		ResultLabelAdapter adapter = new ResultLabelAdapter(context);
		rvOtherLabels.setAdapter(adapter);
		labels = result.getList();
		if (!ListUtil.isEmpty(labels)) {
			adapter.addList(labels);
			rvOtherLabels.setVisibility(View.VISIBLE);
			tvResultOtherTitle.setVisibility(View.VISIBLE);
		} else {
			rvOtherLabels.setVisibility(View.GONE);
			tvResultOtherTitle.setVisibility(View.GONE);
		}

		tvText.setText("\u2022 " + result.text);
	}

	/**
	 * An empty list shows the no-result panel; otherwise the label list is shown and that panel is
	 * hidden. This variant does not store the list for getLabels.
	 */
	public void showHobbyResult(List<Label> labels) {
		ResultLabelAdapter adapter = new ResultLabelAdapter(context);
		rvLabels.setAdapter(adapter);
		if (ListUtil.isEmpty(labels)) {
			llNoResultHobby.setVisibility(View.VISIBLE);
		} else {
			rvLabels.setVisibility(View.VISIBLE);
			llNoResultHobby.setVisibility(View.GONE);
		}

		adapter.addList(labels);
	}

	public void showHobbyResult(ExamResult result) {
		ResultLabelAdapter adapter = new ResultLabelAdapter(context);
		rvLabels.setAdapter(adapter);
		labels = result.getList();
		if (!ListUtil.isEmpty(labels)) {
			adapter.addList(labels);
			rvLabels.setVisibility(View.VISIBLE);
			llNoResultHobby.setVisibility(View.GONE);
		} else {
			rvLabels.setVisibility(View.GONE);
			llNoResultHobby.setVisibility(View.VISIBLE);
		}
		adapter.addList(labels);
	}

	/**
	 * 0 shows the guide, 1 the question content, 2 the exam result and 3 the hobby result, hiding
	 * the other three panels; any other value changes nothing.
	 */
	public void setCurrentView(int view) {
		if (view == 0) {
			llGuide.setVisibility(View.VISIBLE);
			llContent.setVisibility(View.GONE);
			llResult.setVisibility(View.GONE);
			llHobbyResult.setVisibility(View.GONE);
		} else if (view == 1) {
			llContent.setVisibility(View.VISIBLE);
			llGuide.setVisibility(View.GONE);
			llResult.setVisibility(View.GONE);
			llHobbyResult.setVisibility(View.GONE);
		} else if (view == 2) {
			llContent.setVisibility(View.GONE);
			llGuide.setVisibility(View.GONE);
			llResult.setVisibility(View.VISIBLE);
			llHobbyResult.setVisibility(View.GONE);
		} else if (view == 3) {
			llContent.setVisibility(View.GONE);
			llGuide.setVisibility(View.GONE);
			llResult.setVisibility(View.GONE);
			llHobbyResult.setVisibility(View.VISIBLE);
		}
	}

	public List<Label> getLabels() {
		return labels;
	}
}
