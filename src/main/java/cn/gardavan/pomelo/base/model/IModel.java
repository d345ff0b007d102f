package cn.gardavan.pomelo.base.model;

/**
 * Model layer of a presenter; onAttach runs once the screen is created.
 */
public interface IModel {
    void onAttach();
}
