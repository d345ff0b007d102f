package cn.gardavan.pomelo.mvp.view;

import cn.gardavan.pomelo.base.view.RefreshView;

/**
 * The vote list of one kind: a pull-to-refresh list (csr_layout + crv).
 */
public class AltitudeView extends RefreshView {
}
