/*
 * Shows a signal list and a row menu. onAttach gives the adapter an empty list. onMenu opens a
 * bottom dialog with one entry and a cancel button; choosing the entry shows its text as a toast
 * and then calls hideSignal.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.view.View;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.PersonSignalAdapter;
import cn.gardavan.pomelo.base.model.VoidModel;
import cn.gardavan.pomelo.base.ui.PresenterFragment;
import cn.gardavan.pomelo.listener.ItemMenuListener;
import cn.gardavan.pomelo.mvp.view.TabPersonSignalView;

import com.hss01248.lib.MyItemDialogListener;
import com.hss01248.lib.StytledDialog;

import java.util.ArrayList;
import java.util.List;

public class TabPersonSignalFragment extends PresenterFragment<TabPersonSignalView, VoidModel> implements ItemMenuListener {
	private List list;
	private PersonSignalAdapter adapter;

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_tab_person_signal;
	}

	@Override
	protected void onAttach() {
		super.onAttach();
		list = new ArrayList<>();
		adapter = new PersonSignalAdapter(mContext);
		view.setAdapter(mContext,adapter);
		// The list is empty, so the adapter starts with no rows.
		adapter.addList(list);


	}

	@Override
	public void onMenu(View v, int pos) {
		List<String> strings = new ArrayList<>();
		strings.add("隐藏标签");

		StytledDialog.showBottomItemDialog(activity, strings, "取消", true, true,
				new MyItemDialogListener() {

					@Override
					public void onItemClick(String text, int position) {

						// The toast shows the text of the chosen entry, and hideSignal runs after
						// it.
						showToast(text);
						hideSignal();

					}

					@Override
					public void onBottomBtnClick() {
						// The bottom button shows a fixed toast text rather than the entry text.
						showToast("onItemClick");
					}
				});
	}

	private void hideSignal() {
	}
}
