package cn.gardavan.pomelo.base.model;

/**
 * Model of the screens that make no calls of their own.
 */
public class VoidModel implements IModel {
    @Override
    public void onAttach() {
    }
}
