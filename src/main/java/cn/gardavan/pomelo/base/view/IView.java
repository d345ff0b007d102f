package cn.gardavan.pomelo.base.view;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Base view of view-layer.
 */
public interface IView {

    /**
     * Receives the view the implementation attaches to; the annotation marks null as not allowed.
     */
    void onAttachView(@NonNull View view);
}
