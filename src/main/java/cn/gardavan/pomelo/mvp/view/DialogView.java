/*
 * Drives a messaging screen made of a message list, a text box with a send button, an image-picker
 * row, a blocked notice and an official badge. onAttachView sets the list layout and keeps the
 * context. setAdapter must come before toBottom. setUserBean checks the black list held by
 * MainActivity and locks or unlocks the input controls through enableView.
 */
package cn.gardavan.pomelo.mvp.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.ChatMsgViewAdapter;
import cn.gardavan.pomelo.base.view.BaseView;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.mvp.presenter.activity.MainActivity;
import cn.gardavan.pomelo.util.ListUtil;

import java.util.List;

public class DialogView extends BaseView {
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.chat_content)
	RecyclerView recyclerView;
	@BindView(R.id.et_sendmessage)
	EditText editTextContent;
	@BindView(R.id.ll_choose_pic)
	LinearLayout llChoosePic;
	@BindView(R.id.iv_pic)
	ImageButton ibPic;
	@BindView(R.id.tv_black)
	TextView tvBlack;
	@BindView(R.id.tv_is_official)
	TextView tvIsofficial;
	@BindView(R.id.btn_send)
	Button btnSend;
	private ChatMsgViewAdapter adapter;
	/**
	 * Kept from onAttachView for the MainActivity lookup in setUserBean, so attach must happen
	 * first.
	 */
	private Context context;

	@Override public void onAttachView(@NonNull View view) {
		super.onAttachView(view);
		LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
		recyclerView.setLayoutManager(manager);
		context = view.getContext();
	}

	public void setTopicName(String s) {
		tvTitle.setText(s);
	}

	/**
	 * Reads the adapter stored by setAdapter, so that call must come first. With 5 messages this
	 * scrolls to position 4, the last one.
	 */
	public void toBottom() {
		recyclerView.scrollToPosition(adapter.getItemCount() - 1);
	}

	public void setAdapter(ChatMsgViewAdapter adapter) {
		this.adapter = adapter;
		recyclerView.setAdapter(adapter);
	}

	public void setChoosePicVisible(boolean isVisible) {
		if (isVisible) {
			llChoosePic.setVisibility(View.VISIBLE);
		} else {
			// GONE hides the picker row and also releases its layout space.
			llChoosePic.setVisibility(View.GONE);
		}
	}

	public String getEdittext() {
		return editTextContent.getText().toString();
	}

	public void clearEditText() {
		editTextContent.setText("");
	}

	/**
	 * A user counts as blocked when its own isDefriend flag is set or its _id equals the _id of
	 * any black-list entry. The loop checks every entry without stopping early. For example, with
	 * black-list ids x and y, user id y and isDefriend false, isDefreind becomes true and input is
	 * disabled.
	 */
	public void setUserBean(UserBean userBean) {
		boolean isDefreind = false;
		List<UserBean> beanList = MainActivity.getInstance(context).getBlackList();
		if (userBean != null && !ListUtil.isEmpty(beanList)) {
			for (int i = 0; i < beanList.size(); i++) {
				if (beanList.get(i)._id.equals(userBean._id)) {
					isDefreind = true;
				}
			}
		}

		// A null user leaves the controls as they were.
		if (userBean != null) {
			if (userBean.isDefriend || isDefreind) {
				enableView(false);
			} else {
				enableView(true);
			}
		}
	}

	/**
	 * The blocked notice is shown exactly when send, text entry and the picture button are
	 * disabled, so the two states stay in step.
	 */
	public void enableView(boolean enable) {
		if (enable) {
			tvBlack.setVisibility(View.GONE);
			btnSend.setEnabled(true);
			editTextContent.setEnabled(true);
			ibPic.setEnabled(true);
		} else {
			tvBlack.setVisibility(View.VISIBLE);
			btnSend.setEnabled(false);
			editTextContent.setEnabled(false);
			ibPic.setEnabled(false);
		}
	}

	public void setIsOfficial(boolean isOfficial) {
		if (isOfficial) {
			tvIsofficial.setVisibility(View.VISIBLE);
		} else {
			tvIsofficial.setVisibility(View.GONE);
		}
	}
}
