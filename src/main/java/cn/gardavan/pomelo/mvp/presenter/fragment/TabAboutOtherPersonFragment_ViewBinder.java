/*
 * Builds a TabAboutOtherPersonFragment_ViewBinding for the target and source, and returns it as
 * the Unbinder that clears those bindings later.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabAboutOtherPersonFragment_ViewBinder implements ViewBinder<TabAboutOtherPersonFragment> {
	@Override
	public Unbinder bind(Finder finder, TabAboutOtherPersonFragment target, Object source) {
		return new TabAboutOtherPersonFragment_ViewBinding<>(target, finder, source);
	}
}
