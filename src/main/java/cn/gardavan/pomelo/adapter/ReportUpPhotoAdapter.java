/*
 * Drives a RecyclerView of photo slots backed by a list of strings, each row an item_up_photo
 * image. A PhotoViewHolder shows either the add icon or the loaded picture, depending on whether
 * its string is empty. Taps go to the listener given to setItemClickPhotoListener, but only from
 * empty slots. The caller refreshes a single slot through update after changing its entry.
 */
package cn.gardavan.pomelo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.adapter.RvViewHolder;
import cn.gardavan.pomelo.listener.ItemClickListener;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Photo slots of a form: an uploaded picture's url, or "" for the slot that adds one. Only the
 * empty slot reacts to a tap.
 */
public class ReportUpPhotoAdapter extends RvAdapter<String> {
    /**
     * Read at tap time, so it can be set after binding; while null, taps on empty slots do
     * nothing.
     */
    private ItemClickListener itemClickPhotoListener;

    public ReportUpPhotoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_up_photo;
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View itemView) {
        return new PhotoViewHolder(itemView);
    }

    public void setItemClickPhotoListener(ItemClickListener listener) {
        itemClickPhotoListener = listener;
    }

    /** Shows the slot at position again, e.g. after its upload. */
    public void update(int position) {
        // Only the row at position is rebound. The list entry there must already hold the new url
        // for the picture to change.
        notifyItemChanged(position);
    }

    class PhotoViewHolder extends RvViewHolder<String> {
        private final ImageView ivPhoto;

        PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
        }

        @Override
        public void onBindData(final int position, final String url, List payloads) {
            // Null and "" both count as empty and show ic_add_photo. A non-empty url is loaded by
            // ImageLoader with options built from ic_example.
            if (TextUtils.isEmpty(url)) {
                ivPhoto.setImageResource(R.mipmap.ic_add_photo);
            } else {
                ImageLoader.getInstance().displayImage(url, ivPhoto,
                        BaseApplication.getDisplayImageOptions(R.mipmap.ic_example));
            }
            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The url captured at bind time decides whether the tap counts. With the list
                    // [url, ""], position 0 shows the picture and ignores taps, while position 1
                    // shows the add icon and calls onItemClick(v, 1).
                    if (TextUtils.isEmpty(url) && itemClickPhotoListener != null) {
                        itemClickPhotoListener.onItemClick(v, position);
                    }
                }
            });
        }
    }
}
