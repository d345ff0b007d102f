/*
 * Screen built on the activity_labels layout. When the presenter base attaches, it installs the
 * toolbar as an action bar without a title, creates a PersonSignalAdapter with the context and
 * hands it to the view. It also reads a serialized UserBean from the intent extra "user", and the
 * toolbar's home item acts as back.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.PersonSignalAdapter;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.mvp.model.PersonModel;
import cn.gardavan.pomelo.mvp.view.LabelsView;
import cn.gardavan.pomelo.util.ListUtil;

public class LabelsActivity extends PresenterActivity<LabelsView,PersonModel>{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private PersonSignalAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_labels;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just called
        // with the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setAdapter();

        UserBean bean = (UserBean) getIntent().getSerializableExtra("user");
        if(bean != null && !ListUtil.isEmpty(bean.getLabelList())) {

        }


    }
    /**
     * The adapter is stored in a field as well as given to the view, so the same instance stays
     * reachable after setup.
     */
    private void setAdapter(){
        adapter = new PersonSignalAdapter(mContext);
        view.setAdapter(adapter);
    }

    /**
     * Only the home item is handled, returning true to consume it; any other item falls through to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
