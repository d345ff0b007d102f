package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.view.BaseView;
import cn.gardavan.pomelo.bean.LocationBean;
import cn.gardavan.pomelo.bean.UserBean;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

/**
 * Holds two non-scrolling chip lists, an intro and an address. Both layout managers are set on
 * attach, so adapters can be set any time after that.
 */
public class TabAboutOtherPersonView extends BaseView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rv_visitor)
    RecyclerView rvVisitor;

    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);


        // Rows hold at most six chips. The last row is not stretched by the row strategy.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(view.getContext())
                //set vertical gravity for all items in a row. Default = Gravity.CENTER_VERTICAL
                .setChildGravity(Gravity.LEFT)
                //whether RecyclerView can scroll. TRUE by default
                .setScrollingEnabled(false)
                //set maximum views count in a particular row
                .setMaxViewsInRow(6)
                //a layoutOrientation of layout manager
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                //a strategy of the height of rows
                .setRowStrategy(4)
                //whether strategy is applied to last row. FALSE by default
                .withLastRow(false)
                .build();

        recyclerView.setLayoutManager(chipsLayoutManager);

        // A separate instance is needed because a RecyclerView layout manager can be attached to
        // only one RecyclerView.
        ChipsLayoutManager visitLayoutManager = ChipsLayoutManager.newBuilder(view.getContext())
                //set vertical gravity for all items in a row. Default = Gravity.CENTER_VERTICAL
                .setChildGravity(Gravity.LEFT)
                //whether RecyclerView can scroll. TRUE by default
                .setScrollingEnabled(false)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();

        rvVisitor.setLayoutManager(visitLayoutManager);
    }

    public void setAdapter(RvAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setGvAdapter(RvAdapter adapter) {
        rvVisitor.setAdapter(adapter);
    }

    /**
     * The intro is always overwritten. The address is written only when a location exists, so
     * otherwise it keeps its earlier text.
     */
    public void setUser(UserBean userBean) {
        tvIntro.setText(userBean.intro);
        LocationBean locationBean = userBean.getLocationBean();
        if (locationBean != null) {
            // Province and city are joined by one space.
            tvAddress.setText(locationBean.province + " " + locationBean.city);
        }
    }

}
