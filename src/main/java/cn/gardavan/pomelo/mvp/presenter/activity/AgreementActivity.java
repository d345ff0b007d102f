/*
 * Shows the agreement layout with the toolbar installed as the action bar and its title hidden,
 * and makes the toolbar's home arrow act like the system back button.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.model.VoidModel;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.mvp.view.AgreementView;

/**
 * The user agreement, opened from the link on the register screen. Only the toolbar's back arrow.
 */
public class AgreementActivity extends PresenterActivity<AgreementView, VoidModel> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        // setSupportActionBar has to come first: getSupportActionBar returns the bar this call
        // installs.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item is the arrow in the toolbar; any other item falls through to the base
            // handling.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
