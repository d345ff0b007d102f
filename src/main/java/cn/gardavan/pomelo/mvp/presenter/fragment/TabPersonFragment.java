/*
 * Keeps the UserBean passed under "user" and fills a dynamics list with five fixed string entries
 * on attach, then logs the list size.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.os.Bundle;
import android.util.Log;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.PersonDynamicAdapter;
import cn.gardavan.pomelo.base.model.VoidModel;
import cn.gardavan.pomelo.base.ui.PresenterFragment;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.mvp.view.TabPersonView;

import java.util.ArrayList;
import java.util.List;

public class TabPersonFragment extends PresenterFragment<TabPersonView, VoidModel> {
	private List list;
	private PersonDynamicAdapter adapter;
	private UserBean userBean;

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		if (args != null) {
			// A missing key gives null; a value of another type throws ClassCastException at this
			// cast.
			userBean = (UserBean) args.getSerializable("user");
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_tab_person;
	}

	@Override
	protected void onAttach() {
		super.onAttach();
		list = new ArrayList<>();
		adapter = new PersonDynamicAdapter(mContext);
		view.setAdapter(mContext, adapter);

		list.add("eeee");
		list.add("eeee");
		list.add("eeee");
		list.add("eeee");
		list.add("eeee");
		// The adapter receives all five entries at once.
		adapter.addList(list);
		Log.d("debug","TabPersonFragment-list="+list.size());
	}
}
