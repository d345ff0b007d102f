/*
 * Collects a feedback type, free text and photos, and sends them through the chat model. The photo
 * grid is an adapter holding a list of strings, where an empty string is the slot that adds a
 * picture. Tapping a slot stores its index in pos, asks for storage permission on Android 6.0 and
 * later, and opens a single-pick gallery. The gallery callback passes the first chosen path to
 * upPhoto, which uploads it and writes the returned URL into slot pos. commit then reads the
 * adapter list, checks it together with the type and text, and posts the feedback.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.ReportUpPhotoAdapter;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.listener.ItemClickListener;
import cn.gardavan.pomelo.mvp.model.ChatModel;
import cn.gardavan.pomelo.mvp.view.FeedbackView;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends PresenterActivity<FeedbackView, ChatModel> implements ItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private ReportUpPhotoAdapter adapter;

    private List<String> images;//图片url集合

    /**
     * Index of the slot tapped last. The upload callback writes its URL there, so it must be set
     * before the gallery opens.
     */
    private int pos;//照片位置

    // 动态申请读取文件系统，Android6.0以上需要
    private int REQUSET_READ_EXTERNAL_STORAGE = 21;

    //Gallery相关的常量,请求码
    private int REQUEST_CODE_GALLERY = 18;

    // 拍照选择图片回调接口
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first picked photo is used, because the gallery is opened in single-pick
            // mode. A null or empty result does nothing.
            if (resultList != null && !ListUtil.isEmpty(resultList)) {
                PhotoInfo photoInfo = resultList.get(0);
                upPhoto(photoInfo.getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Log.d("devlog", "拍照选择图片失败-" + requestCode + errorMsg);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        images = new ArrayList<>();
        adapter = new ReportUpPhotoAdapter(mContext);
        view.setAdapter(adapter);
        // Seeds one empty entry so the grid starts with a single add slot. upPhoto turns an entry
        // into a URL and appends the next empty one.
        adapter.addItem("");
        adapter.setItemClickPhotoListener(this);
    }

    @Override
    public void onItemClick(View v, int pos) {
        this.pos = pos;
        // Below Android 6.0 the manifest grant is enough, so the gallery opens at once. From 6.0
        // on, a missing grant only triggers the permission request, and this call does not open
        // the gallery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUSET_READ_EXTERNAL_STORAGE);
            } else {
                GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, mOnHanlderResultCallback);
            }
        } else {
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, mOnHanlderResultCallback);
        }
    }

    /**
     * 上传图片
     *
     * @param photoPath
     */
    private void upPhoto(String photoPath) {
        File file = new File(photoPath);
        // The limit is 5 * 1024 * 1024 = 5,242,880 bytes. A larger file is refused with a toast
        // and never uploaded. File.length() returns 0 for a path that does not exist, so such a
        // path passes this check.
        if (file.length() > 5 * 1024 * 1024) {
            ToastUtil.showToast(mContext, "图片不能超过5M");
        } else {
            // The subscription is tied to the activity's DESTROY event, so a response that arrives
            // after the screen closes is not delivered.
            model.putFile(photoPath, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext, true) {
                @Override
                public void onNext(String response) {
                    super.onNext(response);
                    try {
                        JSONObject data = JSON.parseObject(response);
                        if (data != null) {
                            String photoUrl = data.getString("url");
                            // The returned url replaces the tapped entry, whether that entry was
                            // the add slot or an earlier photo.
                            adapter.setItem(pos, photoUrl);
                            adapter.update(pos);
                            // The count includes the empty add slot. For example, after the first
                            // upload the list is [url1] with count 1, so an empty slot is
                            // appended, giving [url1, ""]. After the fourth upload it holds four
                            // URLs and no add slot is appended.
                            if (adapter.getItemCount() < 4) {
                                adapter.addItem("");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @OnClick({R.id.btn_commit})
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    private void commit() {
        int type = view.getType();
        String content = view.getContent();
        // The "" add slot is no photo.
        images = new ArrayList<>(adapter.getList());
        // Working on a copy leaves the adapter's own list, add slot included, untouched when the
        // empty entry is removed here.
        images.remove("");
        // A type of 0 means no type was chosen. After that check, at least one photo or some text
        // must be present.
        if (type == 0) {
            ToastUtil.showToast(mContext, "请选择反馈类型");
        } else if (ListUtil.isEmpty(images) && TextUtils.isEmpty(content)) {
            ToastUtil.showToast(mContext, "请填写你反馈的文字或者上传的图片");
        } else {
            model.feedback(type, content, images, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext, true) {
                @Override
                public void onNext(String response) {
                    super.onNext(response);
                    ToastUtil.showToast(mContext, getString(R.string.toast_success_feedback));
                    // On success the screen closes through onBackPressed.
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
