/*
 * Lists achieved altitude entries through TabAltitudeAdapter and opens AltitudeDetailsActivity
 * when any item is tapped. The intent carries no extras, so the details screen receives nothing
 * about which item was chosen.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.content.Intent;
import android.view.View;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.TabAltitudeAdapter;
import cn.gardavan.pomelo.base.model.VoidModel;
import cn.gardavan.pomelo.base.ui.PresenterFragment;
import cn.gardavan.pomelo.listener.ItemClickListener;
import cn.gardavan.pomelo.mvp.presenter.activity.AltitudeDetailsActivity;
import cn.gardavan.pomelo.mvp.view.AltitudeView;

/**
 * 已经实现
 */
public class TabAltitudeAlreadyFragment extends PresenterFragment<AltitudeView, VoidModel> implements ItemClickListener {

    private TabAltitudeAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_altitude;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        adapter = new TabAltitudeAdapter(mContext);
        view.setAdapter(adapter);
        getData();
        // The fragment handles item taps itself, and the tapped position is ignored.
        adapter.setItemClickListener(this);
    }

    private void getData() {

    }

    @Override
    public void onItemClick(View v, int pos) {
        startActivity(new Intent(mContext, AltitudeDetailsActivity.class));
    }

}
