/*
 * Shows four inflated guide pages in a BGABanner. The start button on the last page opens
 * AdActivity and finishes this activity, so back does not return to the guide.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.model.VoidModel;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.mvp.view.GuideView;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends PresenterActivity<GuideView, VoidModel> {

    @BindView(R.id.banner_guide_content)
    BGABanner banner;

    Button btnStart;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onAttach() {
        super.onAttach();

        List<View> views = new ArrayList<>();

        View view1 = View.inflate(mContext, R.layout.layout_guide_1, null);
        View view2 = View.inflate(mContext, R.layout.layout_guide_2, null);
        View view3 = View.inflate(mContext, R.layout.layout_guide_3, null);
        View view4 = View.inflate(mContext, R.layout.layout_guide_4, null);

        // The start button is looked up inside the fourth page's inflated view rather than bound,
        // because that view is not part of the activity layout.
        btnStart = (Button) view4.findViewById(R.id.btn_start);

        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);

        banner.setData(views);

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到广告页面。
                Intent intent = new Intent(GuideActivity.this, AdActivity.class);
                startActivity(intent);
                // Finishing removes the guide from the back stack.
                finish();
            }
        });
    }
}
