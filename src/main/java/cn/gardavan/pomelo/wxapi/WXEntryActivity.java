package cn.gardavan.pomelo.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.model.VoidModel;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.mvp.view.WXEntryView;

/**
 * WeChat's callback screen: WeChat opens it with the answer to a login or share request. It hands
 * the intent to the WeChat API and closes on its answer.
 */
public class WXEntryActivity extends PresenterActivity<WXEntryView, VoidModel> implements IWXAPIEventHandler {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wxentry;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        // An intent that is no WeChat answer reaches neither callback: the screen closes at once.
        if (!BaseApplication.MyApp.mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
