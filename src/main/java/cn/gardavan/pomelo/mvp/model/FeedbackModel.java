/*
 * An IModel with an empty onAttach and no requests of its own.
 */
package cn.gardavan.pomelo.mvp.model;

import cn.gardavan.pomelo.base.model.IModel;

public class FeedbackModel implements IModel{
    @Override
    public void onAttach() {

    }
}
