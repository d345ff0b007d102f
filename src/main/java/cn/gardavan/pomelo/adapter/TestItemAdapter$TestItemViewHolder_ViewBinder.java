/*
 * Gives ButterKnife a factory that, for a TestItemViewHolder and its source, returns a new binding
 * that fills and later clears the holder's view fields.
 */
package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestItemAdapter$TestItemViewHolder_ViewBinder implements ViewBinder<TestItemAdapter.TestItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TestItemAdapter.TestItemViewHolder target, Object source) {
    return new TestItemAdapter$TestItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
