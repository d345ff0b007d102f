/*
 * Shows a user's card. setUser fills in the name, level, age, gender icon and photo, showUser sets
 * the public code, and showQrCode draws a QR image built from a string. Each method writes only
 * its own widgets, so after the view is attached they can be called in any order.
 */
package cn.gardavan.pomelo.mvp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.view.BaseView;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.util.BarCodeUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCardView extends BaseView {

    @BindView(R.id.civ_head_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    /**
     * Taken from the attached view in onAttachView.
     */
    private Context context;

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
        context = view.getContext();
    }

    public void setUser(UserBean user) {
        tvName.setText(user.nickname);
        tvLevel.setText("LV" + user.level);
        // A null or empty photo address falls back to the bundled head image; otherwise
        // ImageLoader displays the address with options built around that same image.
        if (!TextUtils.isEmpty(user.headPhoto)) {
            ImageLoader.getInstance().displayImage(user.headPhoto, civPhoto, BaseApplication.getDisplayImageOptions( R.mipmap.ic_head_photo));
        } else {
            civPhoto.setImageResource(R.mipmap.ic_head_photo);
        }
        // Appending "" produces a String, so the CharSequence overload of setText is used.
        tvAge.setText(user.getAge() + "");
        // Gender 2 picks the female icon and 1 the male icon; any other value leaves the icon as
        // it was.
        if (user.gender == 2) {
            ivGender.setImageResource(R.mipmap.ic_female);
        } else if (user.gender == 1) {
            ivGender.setImageResource(R.mipmap.ic_male);
        }
    }

    public void showUser(UserBean user) {
        // A null user leaves the code text unchanged.
        if (user != null) {
            tvCode.setText(user.publicCode);
        }
    }

    public void showQrCode(String info) {
        // The QR image is encoded at 800 by 800 pixels.
        Bitmap bitmap = BarCodeUtil.createQRImage(info, 800, 800);
        ivCode.setImageBitmap(bitmap);
    }
}
