/*
 * Lets the user edit an introduction and hands the text back to the calling screen. onAttach
 * installs the toolbar without a title and, when a non-empty "introduce" extra arrives, preloads
 * it into the view. Tapping the ok view returns view.getInfo() under "result" with RESULT_OK and
 * closes the screen. The toolbar home button closes it without setting a result here.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.model.VoidModel;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.mvp.view.EditInfoView;

/**
 * 编辑
 */

public class EditInfoActivity extends PresenterActivity<EditInfoView, VoidModel> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void onAttach() {
        super.onAttach();

        // getSupportActionBar on the next line depends on this toolbar having been installed
        // first.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        String intro = getIntent().getStringExtra("introduce");
        if(!TextUtils.isEmpty(intro)) {
            view.setIntro(intro);
        }
    }

    @OnClick(R.id.tv_ok)
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                Intent intent = new Intent();
                // The result is set before onBackPressed so that it is delivered when the screen
                // finishes.
                intent.putExtra("result", view.getInfo());
                setResult(Activity.RESULT_OK, intent);
                onBackPressed();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
