/*
 * Shows the current user's card screen and lets the user share an invite text to WeChat chat,
 * WeChat Moments, QQ or Weibo. onAttach first shows any user passed in the intent, then asks the
 * model for the card data, registers the Weibo share handler and sets this activity as the share
 * listener. The response gives the invite code, which doClick splices into shareText; every share
 * method reads that field. Each platform path that reports success calls share(), which tells the
 * server through the model.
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
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.listener.ShareListener;
import cn.gardavan.pomelo.mvp.model.PersonModel;
import cn.gardavan.pomelo.mvp.view.MyCardView;
import cn.gardavan.pomelo.util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.trello.rxlifecycle.ActivityEvent;

public class MyCardActivity extends PresenterActivity<MyCardView, PersonModel> implements
        ShareListener
        , WbShareCallback{
    /**
     * Bound by Butter Knife through the generated binder, so it is only usable once onAttach runs.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created and registered in onAttach; Weibo reports the outcome through the three
     * WbShareCallback methods at the end of the class.
     */
    private WbShareHandler wbShareHandler;
    /**
     * Rebuilt on every share-button click from the current code, so the text always carries the
     * latest known code.
     */
    private String shareText;
    private UserBean user;
    /**
     * Invite code, set only when getMycard's response contains a parsable user.
     */
    private String code;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_card;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        // The toolbar must become the support action bar before getSupportActionBar is called, so
        // the title is hidden on this toolbar's bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The extra is optional; without it the view stays empty until getMycard's response
        // arrives.
        user = (UserBean) getIntent().getSerializableExtra("user");
        if (user != null) {
            view.setUser(user);
        }

        // Asynchronous, so the lines below run before the card data and code are in.
        getMycard();


        wbShareHandler = new WbShareHandler(this);
        wbShareHandler.registerApp();
        //分享监听
        setShareListner(this);
    }

    @OnClick({R.id.btn_share})
    public void doClick(View v) {
        shareText = "【UMEmore·玉米猫】让不期而遇注定发生。三观自测，人格词条，精准匹配，走心社交助你高效遇见精神上的另一个ME。我的邀请码是" + code + "。一起来玩？http://www.invite-app.example/";
        switch (v.getId()) {
            case R.id.btn_share:
                // setShareListner in onAttach made this activity the listener, so a choice in the
                // dialog ends in one of the share methods below.
                shareDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void shareToWechat() {
        // The dialog is closed first so it is gone whichever way the send turns out.
        shareDialog.dismiss();
        //分享到微信
        // 初始化一个WXTextObject对象，填写分享的文本内容

        WXTextObject wxTextObject = new WXTextObject();
        wxTextObject.text = shareText;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxTextObject;
        msg.title = "";
        msg.description = shareText;

        WXTextObject textObject = new WXTextObject();
        textObject.text = shareText;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // WXSceneSession sends to a single chat, while shareToFriendCircle uses WXSceneTimeline
        // for Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.transaction = tag;

        // share() runs as soon as sendReq returns true, that is, once the request is handed to
        // WeChat, not after the user finishes sharing.
        boolean sendSuccess = BaseApplication.MyApp.mWxApi.sendReq(req);//调用api接口，发送数据到微信
        if (sendSuccess) {
            share();
        } else {
            ToastUtil.showToast(mContext, "分享失败");
        }
    }

    @Override
    public void shareToFriendCircle() {
        shareDialog.dismiss();
        WXTextObject textObject = new WXTextObject();
        textObject.text = shareText;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = shareText;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        req.transaction = tag;
        boolean sendSuccess = BaseApplication.MyApp.mWxApi.sendReq(req);
        // Same request as shareToWechat but on the timeline; a false result is silent here, with
        // no toast.
        if (sendSuccess) {
            share();
        }
    }

    @Override
    public void shareToQQ() {
        shareDialog.dismiss();
        //分享到qq
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        sendIntent.setType("text/plain");

        // Package and class are fixed, so Android opens QQ directly instead of a chooser; if QQ is
        // absent the start throws and the catch shows the toast.
        sendIntent.setPackage("com.tencent.mobileqq");
        sendIntent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        try {
            mContext.startActivity(sendIntent);
            // Reached only when startActivity returns without throwing.
            share();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(mContext, "未安装QQ，或QQ版本过低！");
        }
    }

    @Override
    public void shareToWeibo() {
        shareDialog.dismiss();
        //分享到微博
        TextObject textObject = new TextObject();
        textObject.text = shareText;
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        weiboMultiMessage.textObject = textObject;
        // Nothing is reported here; share() is called later, from onWbShareSuccess.
        wbShareHandler.shareMessage(weiboMultiMessage, false);
    }

    private void getMycard() {
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so onNext
        // never touches the view after that.
        model.getMycard(bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext, true) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // If parsing gives null, neither the user, the code nor the QR code is updated.
                JSONObject data = JSON.parseObject(s);
                if (data != null) {
                    // This local user hides the field of the same name; the field keeps the
                    // intent's value.
                    UserBean user = JSON.parseObject(data.getString("user"), UserBean.class);
                    String info = data.getString("info");
                    if (user != null) {
                        code = user.publicCode;
                        view.showUser(user);
                    }
                    // Called even when the user part is missing, and with whatever "info" holds,
                    // possibly null.
                    view.showQrCode(info);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's home arrow acts like the back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //分享后调用shareApp接口
    public void share() {
        // The reply is only passed to the base subscriber; nothing on screen changes.
        model.shareApp(bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext, false) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result data is passed to the app-wide Tencent instance only when it has been created.
        if (BaseApplication.MyApp.mTencent != null) {
            BaseApplication.MyApp.mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onWbShareSuccess() {
        // Only success reports the share; cancel and failure below do nothing.
        share();
    }

    @Override
    public void onWbShareCancel() {

    }

    @Override
    public void onWbShareFail() {

    }
}
