/*
 * Butter Knife's generated binder for MyCardActivity: bind builds a MyCardActivity_ViewBinding
 * from the target, finder and source and returns it as the Unbinder.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MyCardActivity_ViewBinder implements ViewBinder<MyCardActivity> {
  @Override public Unbinder bind(Finder finder, MyCardActivity target, Object source) {
    return new MyCardActivity_ViewBinding<>(target, finder, source);
  }
}
