/*
 * Shows another user's profile tab. The user arrives in the "user" argument and is passed to the
 * view. On attach, a signal adapter and a visitor adapter are both filled from one fixed list of
 * seven strings. The click handler matches the signal and visitor ids but performs no action for
 * either.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.PersonItemSignalAdapter;
import cn.gardavan.pomelo.adapter.PersonVisitorAdapter;
import cn.gardavan.pomelo.base.model.VoidModel;
import cn.gardavan.pomelo.base.ui.PresenterFragment;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.mvp.view.TabAboutOtherPersonView;

import java.util.ArrayList;
import java.util.List;

public class TabAboutOtherPersonFragment extends PresenterFragment<TabAboutOtherPersonView, VoidModel> {

    private List list;
    private PersonItemSignalAdapter adapter;
    private PersonVisitorAdapter visitorAdapter;
    private UserBean userBean;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if(args!=null){
            // Only a non-null bundle holding a non-null "user" reaches the view. The value is also
            // kept in userBean.
            userBean = (UserBean) args.getSerializable("user");
            if(userBean!=null){
                view.setUser(userBean);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_about_other_person;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        adapter = new PersonItemSignalAdapter(mContext);
        view.setAdapter(adapter);

        // The same list instance feeds both the signal adapter and the visitor adapter.
        list = new ArrayList();
        list.add("sdsd");
        list.add("ssd");
        list.add("vsdv");
        list.add("vsdv");
        list.add("vsdv");
        list.add("vsdv");
        list.add("vsdv");
        adapter.addList(list);

        visitorAdapter = new PersonVisitorAdapter(mContext);
        view.setGvAdapter(visitorAdapter);
        visitorAdapter.addList(list);
    }

    @OnClick({R.id.tv_all_signal,R.id.ll_visitor})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_all_signal:
                break;
            case R.id.ll_visitor:
                break;
        }
    }

}
