/*
 * Shows visitors as round head photos. Each bind reads the visitor's user and either loads its
 * headPhoto address through the shared ImageLoader, with display options built around the default
 * head icon, or sets that icon directly.
 */
package cn.gardavan.pomelo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.adapter.RvViewHolder;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.bean.Visitor;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PersonVisitorAdapter extends RvAdapter<Visitor> {


    public PersonVisitorAdapter(Context context) {
        super(context);
    }


    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_head_photo;
    }

    @Override
    protected RvViewHolder<Visitor> getViewHolder(int viewType, View view) {
        return new PersonVisitorViewHolder(view);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class PersonVisitorViewHolder extends RvViewHolder<Visitor> {
        @BindView(R.id.civ_head_photo)
        CircleImageView civHeadPhoto;

        public PersonVisitorViewHolder(View view) {
            super(view);
        }

        @Override
        public void onBindData(int position, Visitor bean, List payloads) {
            UserBean user = bean.getUserBean();
            // With no user the default head icon shows.
            if (user != null) {
                // An empty address gets the default icon at once instead of a load request, so a
                // reused row drops the photo it showed before.
                if (!TextUtils.isEmpty(user.headPhoto)) {
                    ImageLoader.getInstance().displayImage(user.headPhoto,
                            civHeadPhoto, BaseApplication.getDisplayImageOptions(R.mipmap.ic_head_photo));
                } else {
                    civHeadPhoto.setImageResource(R.mipmap.ic_head_photo);
                }
            } else {
                civHeadPhoto.setImageResource(R.mipmap.ic_head_photo);
            }
        }
    }
}
