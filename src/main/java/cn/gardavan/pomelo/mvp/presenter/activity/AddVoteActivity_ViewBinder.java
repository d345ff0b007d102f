/*
 * Binds a new-vote screen: bind hands the finder, target and source to a new binding and returns
 * it as the Unbinder that releases those views.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddVoteActivity_ViewBinder implements ViewBinder<cn.gardavan.pomelo.mvp.presenter.activity.AddVoteActivity> {
  @Override public Unbinder bind(Finder finder, cn.gardavan.pomelo.mvp.presenter.activity.AddVoteActivity target, Object source) {
    return new AddVoteActivity_ViewBinding<>(target, finder, source);
  }
}
