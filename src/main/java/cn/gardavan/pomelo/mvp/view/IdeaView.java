/*
 * Screen view holding one bound frame layout, which a caller shows or hides through
 * setGuideVisible.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.view.BaseView;

public class IdeaView extends BaseView {
    @BindView(R.id.fl_altitude_guide)
    FrameLayout flGuide;

    public IdeaView() {
    }

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
    }

    public void setGuideVisible(boolean visible){
        // false uses GONE, so the frame also gives up its layout space rather than just turning
        // invisible.
        if (!visible){
            flGuide.setVisibility(View.GONE);
        }else{
            flGuide.setVisibility(View.VISIBLE);
        }
    }
}
