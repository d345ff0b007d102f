/*
 * Static about screen that installs the bound toolbar as the action bar with its title hidden, and
 * treats the Up/Home item as a back press.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.model.VoidModel;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.mvp.view.AboutMemoreView;

public class AboutMemoreActivity extends PresenterActivity<AboutMemoreView, VoidModel> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_memore;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        // Must come before getSupportActionBar on the next line, which returns the action bar this
        // call installs.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up behaves like the system back key, so both leave the screen the same way.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
