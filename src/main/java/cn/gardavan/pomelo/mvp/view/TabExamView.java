package cn.gardavan.pomelo.mvp.view;

import cn.gardavan.pomelo.base.view.RefreshView;

/**
 * The list of one kind of tests (fragment_tab_exam): csr_layout and crv, bound by RefreshView's binder.
 */
public class TabExamView extends RefreshView {
}
