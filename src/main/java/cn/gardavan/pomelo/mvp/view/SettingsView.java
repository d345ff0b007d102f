/*
 * Settings screen view that fills in the user's name, avatar, masked phone, cache size and
 * version. onAttachView stores the Context before reading the cache size, because setCacheSize
 * needs it. setUser and setVersion are called later with data.
 */
package cn.gardavan.pomelo.mvp.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.view.BaseView;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.util.CacheUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingsView extends BaseView {

    @BindView(R.id.civ_head_photo)
    CircleImageView civHeadPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    private Context context;
    private String version;

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
        context = view.getContext();
        setCacheSize();
    }

    public void setUser(UserBean user) {
        tvName.setText(user.nickname);
        // The avatar is loaded only when a photo address is present; otherwise the current image
        // stays.
        if (!TextUtils.isEmpty(user.headPhoto)) {
            ImageLoader.getInstance().displayImage(user.headPhoto, civHeadPhoto, BaseApplication.getDisplayImageOptions(R.mipmap.ic_head_photo));
        }
        String phone = user.phone;

        if (!TextUtils.isEmpty(phone)) {

            // An 11-character phone keeps characters 0–2 and 7–10 (zero-based), with four
            // asterisks in between, and the label is locked. A non-empty phone of 10 or fewer
            // characters leaves the label as it was.
            if (phone.length() > 10) {
                String newPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                tvBindPhone.setText(newPhone);
                tvBindPhone.setEnabled(false);
            }
        } else {
            tvBindPhone.setText("绑定手机号");
            tvBindPhone.setEnabled(true);
        }
    }

    public void setCacheSize() {
        try {
            String size = CacheUtil.getTotalCacheSize(context);
            tvCache.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVersion(String version) {
        this.version = version;
        // A null version shows as the text null. getCurrentVersion returns the stored value as
        // given.
        tvVersion.setText(String.valueOf(version));
    }

    public String getCurrentVersion(){
        return this.version;
    }
}
