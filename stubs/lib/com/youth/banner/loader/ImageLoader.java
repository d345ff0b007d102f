// Stand-in for com.youth.banner.loader.ImageLoader (Youth Banner 1.4.x, not served by any registry here).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner image (whatever object the app passed to setImages) into an ImageView.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
