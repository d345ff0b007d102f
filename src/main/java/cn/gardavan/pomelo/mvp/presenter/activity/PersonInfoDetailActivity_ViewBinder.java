/*
 * ButterKnife binder that makes a PersonInfoDetailActivity_ViewBinding for the activity and
 * returns it as the Unbinder for it.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonInfoDetailActivity_ViewBinder implements ViewBinder<PersonInfoDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonInfoDetailActivity target, Object source) {
    return new PersonInfoDetailActivity_ViewBinding<>(target, finder, source);
  }
}
