// Stand-in for cn.finalteam.galleryfinal.widget.zoonview.PhotoViewAttacher (GalleryFinal, not served by any registry here).
package cn.finalteam.galleryfinal.widget.zoonview;

import android.view.View;

public class PhotoViewAttacher {
    /**
     * A tap on the photo, at x and y as fractions (0..1) of its width and height.
     */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
