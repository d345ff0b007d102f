/*
 * Lets the user report another user by picking a type, writing a note, attaching up to four
 * evidence photos and submitting. Tapping a photo slot records its position, checks the
 * read-storage permission and opens a single-photo gallery; the chosen file is uploaded through
 * the model and the returned URL is written into that slot. report() checks the type and note,
 * then sends the type, note, slot list, the id from the launching intent and the blacklist flag to
 * the model, and closes the screen on success.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.app.AlertDialog;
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
import cn.gardavan.pomelo.mvp.view.ReportView;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends PresenterActivity<ReportView, ChatModel> implements ItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Read from the "id" intent extra in onAttach and sent unchanged with the report.
     */
    private String defendantId;
    /**
     * Replaced by the adapter's list in report(); dialog() removes entries from it by position.
     */
    private List<String> evidences;
    private ReportUpPhotoAdapter adapter;
    //申请权限code
    private int REQUSET_READ_EXTERNAL_STORAGE = 21;
    /**
     * Request code handed to GalleryFinal; the result callback below does not look at it.
     */
    private int REQUEST_CODE_GALLERY = 18;
    /**
     * Slot of the last tapped photo item. upPhoto's success callback writes the URL here, so a tap
     * on another slot before an upload finishes changes where that URL lands.
     */
    private int pos;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_report;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        defendantId = getIntent().getStringExtra("id");
        evidences = new ArrayList<>();
        adapter = new ReportUpPhotoAdapter(mContext);
        view.setAdapter(adapter);
        // The adapter starts with one empty-string entry. Each upload fills the tapped slot and
        // appends a new empty entry while under four items, e.g. [""] to [url, ""] and on to four
        // URLs with no empty entry left.
        adapter.addItem("");
        adapter.setItemClickPhotoListener(this);
    }

    /**
     * Asks before removing the evidence at position; cancelling only closes the dialog.
     */
    protected void dialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认移除已添加图片吗？");

        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                evidences.remove(position);
                adapter.notifyDataSetChanged();
            }
        });

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
        builder.create().show();

    }

    @OnClick(R.id.btn_report)
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.btn_report:
                report();
                break;
        }
    }

    private void upPhoto(String photoPath) {
        File file = new File(photoPath);
        // Files above 5 * 1024 * 1024 = 5,242,880 bytes get a toast and are not uploaded.
        // File.length() returns 0 for a path that does not exist, so such a path passes this
        // check.
        if (file.length() > 5 * 1024 * 1024) {
            ToastUtil.showToast(mContext, "图片不能超过5M");
            return;
        }
        // bindUntilEvent ends the subscription on DESTROY, so a response that arrives after the
        // screen is destroyed is not delivered.
        model.putFile(photoPath, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext, true) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // A parse failure is printed and leaves the slot as it was; a null parse result is
                // skipped the same way.
                try {
                    JSONObject data = JSON.parseObject(s);
                    if (data != null) {
                        adapter.setItem(pos, data.getString("url"));
                        adapter.update(pos);
                        // The count is taken after the slot is filled: with four items the upload
                        // fills slot 3 and no new empty entry is added, which caps the list at
                        // four.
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

    private void report() {
        int type = view.getType();
        String note = view.getNote();
        // Type 0 means none was picked. Type 5 also needs a non-empty note, while other types
        // accept an empty one.
        if (type == 0) {
            ToastUtil.showToast(mContext, getString(R.string.toast_empty_type));
            return;
        }
        if (type == 5 && TextUtils.isEmpty(note)) {
            ToastUtil.showToast(mContext, getString(R.string.toast_empty_describe));
            return;
        }
        // Final so the callback can read it; only a blacklist report sets RESULT_OK before the
        // screen closes, which lets the caller act on it.
        final boolean isBlacklist = view.getIsBlack();
        evidences = adapter.getList();
        model.expose(type, note, defendantId, evidences, isBlacklist, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext, true) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                ToastUtil.showToast(mContext, getString((R.string.toast_success_report)));
                if (isBlacklist) {
                    setResult(RESULT_OK);
                }
                onBackPressed();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //选择图片回调
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first photo in the result is uploaded.
            if (resultList != null && !ListUtil.isEmpty(resultList)) {
                PhotoInfo photoInfo = resultList.get(0);
                upPhoto(photoInfo.getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failure is only logged; the tapped slot is left as it was.
            Log.d("robin", "拍照选择图片失败-" +requestCode+errorMsg);
        }
    };

    @Override
    public void onItemClick(View v, int pos) {
        this.pos = pos;
        // The runtime check runs only from API 23. When the permission is missing, this tap
        // requests it and does not open the gallery.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUSET_READ_EXTERNAL_STORAGE);
        } else {
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, mOnHanlderResultCallback);
        }

    }

}
