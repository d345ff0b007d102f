/*
 * Shows a list of users the person can meet, plus an image banner whose paths arrive as a
 * BannerEvent over EventBus. When attached, it builds the refresh dialog, registers for events,
 * creates the adapter and fills it. A user with a non-empty userId gets the JSON cached under the
 * "localMatch" preference; anyone else gets a list fetched from the model, which is also written
 * to that cache. Both the refresh button's dialog and the adapter's click, like and close
 * callbacks lead back into the model and the adapter. Most actions show loginDialog instead when
 * userId is empty.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.MeetAdapter;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterFragment;
import cn.gardavan.pomelo.bean.BannerEvent;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.listener.ItemClickListener;
import cn.gardavan.pomelo.listener.ItemCloseListener;
import cn.gardavan.pomelo.listener.ItemLikeListener;
import cn.gardavan.pomelo.mvp.model.PersonModel;
import cn.gardavan.pomelo.mvp.presenter.activity.PersonSelfActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.SearchActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.WishActivity;
import cn.gardavan.pomelo.mvp.view.MeetView;
import cn.gardavan.pomelo.util.DialogUtil;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.PreferenceHelper;
import cn.gardavan.pomelo.util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.ddz.floatingactionbutton.FloatingActionMenu;
import com.trello.rxlifecycle.FragmentEvent;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetFragment extends PresenterFragment<MeetView, PersonModel> implements ItemClickListener, ItemLikeListener, ItemCloseListener {

    /**
     * Created in setAdapter; every load, the item callbacks and the follow callbacks read or
     * change this one instance.
     */
    private MeetAdapter adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.float_action_menu)
    FloatingActionMenu floatingActionMenu;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Refresh confirmation built once in initDialog; it is not cancelable, so only its OK button
     * or its close icon dismiss it.
     */
    public AlertDialog dialog;
    /**
     * Banner image paths, replaced by each BannerEvent; they stay null until the first event
     * arrives.
     */
    private List<String> pics;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_meet;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        initDialog();
        EventBus.getDefault().register(this);
        setAdapter();
        if(!TextUtils.isEmpty(userId))
            getLocalData();
        else {
            getUnloginData();
        }
        addListener();
    }

    /**
     * Runs again for every BannerEvent; each path is cast to String and loaded through Universal
     * Image Loader, with ic_banner_default passed as the display option.
     */
    private void initBanner() {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage((String) path,imageView, BaseApplication.getDisplayImageOptions(R.mipmap.ic_banner_default));
            }
        });
        banner.setImages(pics);
        banner.start();
    }

    /**
     * Delivered on the main thread because it touches the banner view; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerEvent(BannerEvent event){
        if(event != null){
            pics = event.getPics();
            initBanner();
        }
    }

    //未登录情况下，获取用户列表
    private void getUnloginData() {
        // Binding to DESTROY ends the subscription when the fragment is destroyed, so a late
        // response can no longer reach the adapter.
        model.getUnloginFriend(this.bindUntilEvent(FragmentEvent.DESTROY),
                new CustomSubscriber<String>(mContext, false) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        // Only a response that parses as a user list is written to the cache.
                        List<UserBean> users = null;
                        try {
                            users = JSON.parseArray(s, UserBean.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        if(users != null){
                            saveToLocal(s);
                        }
                        adapter.addList(users);
                    }
                });
    }

    /**
     * Reads the last response cached by saveToLocal; a parse failure is only printed, and the
     * adapter is left unchanged.
     */
    private void getLocalData() {
        String endMatch = PreferenceHelper.getString("localMatch", "");
        try {
            List<UserBean> users = JSON.parseArray(endMatch, UserBean.class);
            adapter.addList(users);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void addListener() {
        adapter.setItemClickListener(this);
        adapter.setItemLikeListener(this);
        adapter.setItemCloseListener(this);
    }

    private void setAdapter() {
        adapter = new MeetAdapter(mContext);
        view.setAdapter(adapter);
    }

    /**
     * The refresh fetch: a parsed list that ListUtil reports as non-empty is passed to the adapter
     * and cached, while an unparseable or empty response leaves both the list and the cache as
     * they were.
     */
    private void getData() {
            model.getMatchedFriends(this.bindUntilEvent(FragmentEvent.DESTROY),
                new CustomSubscriber<String>(mContext, false) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        List<UserBean> users = null;
                        try {
                            users = JSON.parseArray(s, UserBean.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        if(!ListUtil.isEmpty(users)){
                            adapter.addList(users);
                            if(!TextUtils.isEmpty(s)){
                                saveToLocal(s);
                            }
                        }
                    }
                });
    }

    /**
     * Both fetches commit the raw response to the same "localMatch" key that getLocalData reads,
     * so the latest accepted response is what the next attach shows to a logged-in user.
     */
    private void saveToLocal(String s) {
        PreferenceHelper.commitString("localMatch",s);
    }

    @OnClick({R.id.iv_search,R.id.fab_refresh, R.id.fab_wish})
    public void doClick(View v) {
        if(TextUtils.isEmpty(userId)){
            loginDialog.show();
        }else {
            switch (v.getId()) {
                case R.id.iv_search:
                    startActivity(new Intent(mContext, SearchActivity.class));
                    break;
                case R.id.fab_refresh:
                    if (floatingActionMenu.isExpaned())
                        floatingActionMenu.collapse();
                    // No request is made yet; getData runs only when the dialog's OK button is
                    // pressed.
                    dialog.show();
                    break;
                case R.id.fab_wish:
                    if (floatingActionMenu.isExpaned())
                        floatingActionMenu.collapse();
                    startActivity(new Intent(mContext, WishActivity.class));
                    break;
            }
        }
    }

    private void initDialog() {
        // Inflated with a null parent because the dialog, not a view tree, hosts this layout.
        View textEntryView = LayoutInflater.from(mContext).inflate(R.layout.pop_restart_test, null);
        Button btn = (Button) textEntryView.findViewById(R.id.btn_ok);
        ImageView ivClose = (ImageView) textEntryView.findViewById(R.id.iv_close_dialog);
        TextView tvAlert = (TextView) textEntryView.findViewById(R.id.tv_alert);
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCancelable(false);
        dialog.setView(textEntryView);
        dialog.setContentView(textEntryView);
        tvAlert.setText(getString(R.string.toast_refresh_match));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before fetching, so it closes even if the request is
                // slow.
                if (dialog.isShowing())
                    dialog.dismiss();
                getData();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(View v, int pos) {
        if(!TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(mContext, PersonSelfActivity.class);
            intent.putExtra("userId", adapter.getItem(pos)._id);
            startActivity(intent);
        }else {
            loginDialog.show();
        }
    }

    @Override
    public void like(final View v, final int pos) {
        if(TextUtils.isEmpty(userId)){
            loginDialog.show();
            return;
        }
        final String id = adapter.getItem(pos)._id;
        boolean isConcerned = adapter.getItem(pos).isAttention;
        if(!TextUtils.isEmpty(id)) {
            if (!isConcerned) {
                model.addAttention(id, this.bindUntilEvent(FragmentEvent.DESTROY),
                        new CustomSubscriber<String>(mContext,true) {
                            @Override
                            public void onNext(String s) {
                                super.onNext(s);
                                // The item is looked up again by the captured pos when the
                                // response arrives, not through the earlier reference.
                                adapter.getItem(pos).isAttention = true;
                                adapter.notifyItemChanged(pos);
                                ToastUtil.showToast(mContext, getString(R.string.toast_success_concern));
                            }
                        });
            } else {
                DialogUtil.showDialog(mContext, "", "确定取消关注当前用户？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // MeetFragment.this is required because plain this here is the
                        // DialogInterface listener.
                        model.removeAttention(id, MeetFragment.this.bindUntilEvent(FragmentEvent.DESTROY),
                                new CustomSubscriber<String>(mContext,true) {
                                    @Override
                                    public void onNext(String s) {
                                        super.onNext(s);
                                        adapter.getItem(pos).isAttention = false;
                                        adapter.notifyItemChanged(pos);
                                        ToastUtil.showToast(mContext, getString(R.string.toast_success_remove_concern));
                                    }
                                });
                    }
                }, "取消", null);
            }
        }
    }

    @Override
    public void close(View v, int pos) {
        adapter.removeItem(adapter.getItem(pos));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onAttach, so events stop reaching a destroyed fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
