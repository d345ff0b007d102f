/*
 * Shows the user's level and lets it be shared. On attach it sets up the toolbar, registers a
 * Weibo share handler, passes itself as a ShareListener and requests the level from the model. The
 * received level is stored and handed to the view. Each of the four share methods builds the same
 * message around that stored number and sends it through WeChat chat, WeChat Moments, Weibo or an
 * explicit QQ intent. Clicks either show shareDialog or open IntegralActivity.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.bean.Level;
import cn.gardavan.pomelo.listener.ShareListener;
import cn.gardavan.pomelo.mvp.model.PersonModel;
import cn.gardavan.pomelo.mvp.view.LevelView;
import cn.gardavan.pomelo.util.ToastUtil;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.trello.rxlifecycle.ActivityEvent;

public class LevelActivity extends PresenterActivity<LevelView, PersonModel>implements ShareListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Last level received from the model. It stays 0 until the request returns, so sharing before
     * then puts 0 into the message text.
     */
    int level;
    /**
     * Created with this activity and registered in onAttach; shareToWeibo depends on that having
     * happened first.
     */
    private WbShareHandler wbShareHandler;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_level;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        wbShareHandler = new WbShareHandler(this);
        wbShareHandler.registerApp();
        setShareListner(this);

        getData();
    }

    private void getData() {
        // bindUntilEvent(DESTROY) unsubscribes the request when the activity is destroyed, so
        // onNext never runs against a destroyed screen.
        model.getLevel(bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<Level>(mContext, true) {
            @Override
            public void onNext(Level levelBean) {
                super.onNext(levelBean);
                // A null result leaves both level and the view unchanged, though super.onNext has
                // still run.
                if(levelBean != null) {
                    level = levelBean.level;
                    //等级
                    view.showLevel(levelBean);
                }
            }
        });
    }

    @Override
    public void shareToWechat() {
        // The level is concatenated into a fixed message, for example level 3 gives "…升到了3级…". The
        // same text is rebuilt in each share method, so a wording change must be made in all four.
        String shareText = "我在【UMEmore·玉米猫】不知不觉升到了"+ level+"级，你不来试试看吗？" +
                "三观自测，人格词条，精准匹配，一款走心的社交APP助你不期而遇另一个ME。" +
                "http://www.app.example/";



        WXTextObject textObj = new WXTextObject();
        textObj.text = shareText;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = shareText;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // WXSceneSession targets a chat; shareToFriendCircle differs from this method only by
        // using WXSceneTimeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // tag is set as the transaction id that the WeChat SDK returns with its response, letting
        // that response be matched to this request.
        req.transaction = tag;

        // The toast follows only sendReq's boolean, which is known once the request is handed to
        // WeChat, before the user acts inside WeChat.
        boolean sendSuccess = BaseApplication.MyApp.mWxApi.sendReq(req);
        if(sendSuccess){
            ToastUtil.showToast(mContext,"分享成功");
        }else {
            ToastUtil.showToast(mContext,"分享失败");
        }
    }

    /**
     * Same steps as shareToWechat except the scene, which posts to WeChat Moments.
     */
    @Override
    public void shareToFriendCircle() {
        String shareText = "我在【UMEmore·玉米猫】不知不觉升到了"+ level+"级，你不来试试看吗？" +
                "三观自测，人格词条，精准匹配，一款走心的社交APP助你不期而遇另一个ME。" +
                "http://www.app.example/";



        WXTextObject textObj = new WXTextObject();
        textObj.text = shareText;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = shareText;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        req.transaction = tag;

        boolean sendSuccess = BaseApplication.MyApp.mWxApi.sendReq(req);
        if(sendSuccess){
            ToastUtil.showToast(mContext,"分享成功");
        }else {
            ToastUtil.showToast(mContext,"分享失败");
        }
    }

    @Override
    public void shareToWeibo() {
        String shareText = "我在【UMEmore·玉米猫】不知不觉升到了"+level+"级，你不来试试看吗？" +
                "三观自测，人格词条，精准匹配，一款走心的社交APP助你不期而遇另一个ME。" +
                "http://www.app.example/";



        TextObject textObject = new TextObject();
        textObject.text = shareText;
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        weiboMultiMessage.textObject = textObject;

        // Only a text object is set, so the Weibo message carries plain text with no image or web
        // page. Unlike the WeChat paths, no toast is shown here.
        wbShareHandler.shareMessage(weiboMultiMessage, false);
    }

    @Override
    public void shareToQQ() {
        String shareText = "我在【UMEmore·玉米猫】不知不觉升到了"+ level+"级，你不来试试看吗？" +
                "三观自测，人格词条，精准匹配，一款走心的社交APP助你不期而遇另一个ME。" +
                "http://www.app.example/";
        // A text/plain ACTION_SEND intent pinned to QQ's package and JumpActivity class, so no app
        // chooser appears and QQ opens directly.
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);// 设置分享行为
        share_intent.putExtra(Intent.EXTRA_TEXT, shareText);
        share_intent.setType("text/plain");// 设置分享内容的类型
        //分享到qq的精确类名
        share_intent.setPackage("com.tencent.mobileqq");
        share_intent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        // startActivity throws when that component is absent. Catching Exception turns this into
        // the not-installed toast instead of a crash.
        try {
            mContext.startActivity(share_intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(mContext,"未安装QQ，或QQ版本过低！");
        }
    }


    /**
     * Both ids reach this method through the listeners set in LevelActivity_ViewBinding, and the
     * switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.ll_increase_level,R.id.tv_share})
    public void doClicke(View v){
        switch (v.getId()){
            case R.id.tv_share:
                shareDialog.show();
                break;
            case R.id.ll_increase_level:
                startActivity(new Intent(mContext, IntegralActivity.class));
                break;
        }
    }

    /**
     * The home item is consumed as back; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }


}
