/*
 * Shows one image full screen with pinch zoom. onAttach reads the image path from the "photo"
 * intent extra and loads it into the PhotoView with a placeholder. A tap on the photo closes the
 * screen, and a long press opens a bottom sheet. The sheet is built once by initBottom and offers
 * to save the image through DownLoadImgUtil or to cancel. The path field is shared by loading and
 * saving, so both use the same image.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;
import cn.finalteam.galleryfinal.widget.zoonview.PhotoViewAttacher;
import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.model.VoidModel;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.mvp.view.BigPhotoView;
import cn.gardavan.pomelo.util.DownLoadImgUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

public class BigPhotoActivity extends PresenterActivity<BigPhotoView, VoidModel> {

    @BindView(R.id.photoview)
    PhotoView photoView;

    private BottomSheetDialog bottomSheetDialog;
    /**
     * Null when the intent carries no "photo" extra, since getStringExtra returns null for an
     * absent key.
     */
    private String path;//图片路径

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_big_photo;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        Intent intent = getIntent();
        photoView.setZoomable(true);
        path = intent.getStringExtra("photo");
        ImageLoader.getInstance().displayImage(path, photoView, BaseApplication.getDisplayImageOptions(R.mipmap.ic_example));
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // A single tap anywhere on the photo acts like the back button and leaves the
                // screen.
                onBackPressed();
            }
        });
        // Builds the dialog before the long-press listener is set, so bottomSheetDialog is
        // assigned before any long press can show it.
        initBottom();
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                bottomSheetDialog.show();
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    /**
     * 初始化底部弹框
     */
    private void initBottom() {
        bottomSheetDialog = new BottomSheetDialog(this);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_bottom, null);
        bottomSheetDialog.setContentView(inflate);
        TextView tvsave = (TextView) inflate.findViewById(R.id.tv_1);
        // The first row of the pop_bottom layout is relabelled here as the save action.
        tvsave.setText("保存图片");
        tvsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePic();
            }
        });
        //取消
        TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * 保存图片
     */
    private void savePic() {
        DownLoadImgUtil.donwloadImg(this, path);
    }
}
