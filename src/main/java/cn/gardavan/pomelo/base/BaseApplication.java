package cn.gardavan.pomelo.base;

import android.app.Application;
import android.graphics.Bitmap;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

/**
 * The process: sets up the image loader and the QQ and WeChat clients once at start.
 */
public class BaseApplication extends Application {
    /** The app's ids at QQ and WeChat; this build has none of its own. */
    private static final String QQ_APP_ID = "0";
    private static final String WX_APP_ID = "0";

    public static BaseApplication MyApp;

    public Tencent mTencent;
    public IWXAPI mWxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        MyApp = this;
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(getDisplayImageOptions(0))
                .build());
        GalleryFinal.init(new CoreConfig.Builder(this).build());
        mTencent = Tencent.createInstance(QQ_APP_ID, this);
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);
    }

    /**
     * Memory and disk cache; defaultResId shows while loading, for an empty URL and on failure.
     */
    public static DisplayImageOptions getDisplayImageOptions(int defaultResId) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultResId)
                .showImageForEmptyUri(defaultResId)
                .showImageOnFail(defaultResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
