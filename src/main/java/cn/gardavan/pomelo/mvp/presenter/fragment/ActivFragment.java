/*
 * Shows an auto-playing banner of three local image resources. onAttach first creates the list,
 * then fills it with resource ids, then configures and starts the banner. The order matters: the
 * banner's loader and images must be set before start is called.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.model.VoidModel;
import cn.gardavan.pomelo.base.ui.PresenterFragment;
import cn.gardavan.pomelo.mvp.view.MeetView;

import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ActivFragment extends PresenterFragment<MeetView, VoidModel> {
    @BindView(R.id.banner)
    Banner banner;
    private List<Integer> pics;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_activ;
    }

    @Override
    protected void onAttach() {
        super.onAttach();

        // Create the list before initPics, which adds to it and would fail on a null list.
        pics = new ArrayList<>();
        initPics();
        initBanner();

    }

    private void initPics() {
        int resIds[] = {R.mipmap.ic_example, R.mipmap.ic_example, R.mipmap.ic_example};
        pics.add(resIds[0]);
        pics.add(resIds[1]);
        pics.add(resIds[2]);
    }

    private void initBanner() {

        // banner 的图片以 Object 传入，这里是资源 id
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The cast works because pics holds Integer resource ids: each Object the banner
                // passes in unboxes straight to an int id.
                imageView.setImageResource((int) path);
            }
        });

        banner.setImages(pics);
        // Start only after the loader and images are set, so the first frame already has something
        // to show.
        banner.start();
    }
}
