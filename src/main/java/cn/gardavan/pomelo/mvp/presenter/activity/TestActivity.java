/*
 * Exam screen with four tabs, each a TabExamFragment that receives its category as the "type"
 * argument 1 to 4. onAttach builds the fragment list, hands it to a pager adapter and links
 * ViewPager and TabLayout both ways so swiping and tapping stay in step. Each time the screen
 * resumes, and only when userId is set, it asks the model for the completed-exam count and passes
 * it to the view when it differs from the shown number.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.mvp.model.ExamModel;
import cn.gardavan.pomelo.mvp.presenter.fragment.TabExamFragment;
import cn.gardavan.pomelo.mvp.view.TestView;

import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends PresenterActivity<TestView,ExamModel> implements AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;

    /**
     * List order fixes tab order: position 0 holds type 1 and position 3 holds type 4; the adapter
     * reads this same list.
     */
    private ArrayList<Fragment> fragments;

    private TabExamFragment tabNaturalFragment;
    private TabExamFragment tabHobbyFragment;
    private TabExamFragment tabLifeFragment;
    private TabExamFragment tabEntertainFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_test;
    }

    @Override
    protected void onAttach() {
        super.onAttach();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        initFragments();
        setAdapter();
        appBarLayout.addOnOffsetChangedListener(this);

    }

    @Override
    protected void onResume() {
        // Refreshing here rather than in onAttach picks up exams completed elsewhere when the user
        // comes back to this screen.
        super.onResume();
        getCompleteCount();
    }

    private void getCompleteCount(){
        // Skipped without a user id, so the view keeps its current number.
        if(!TextUtils.isEmpty(userId)) {
            model.getExamCompleteCount(bindUntilEvent(ActivityEvent.DESTROY),new CustomSubscriber<Integer>(mContext,false) {
                @Override
                public void onNext(Integer count) {
                    super.onNext(count);
                    // Skips setNum when the value is unchanged, e.g. a count of 3 while the view
                    // already shows 3.
                    if(count.intValue()!=view.getNum()) {
                        view.setNum(count);
                    }
                }
            });
        }
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        Bundle bundle=new Bundle();
        tabNaturalFragment = new TabExamFragment();
        bundle.putInt("type",1);
        tabNaturalFragment.setArguments(bundle);
        fragments.add(tabNaturalFragment);

        tabHobbyFragment = new TabExamFragment();
        // A new Bundle for each fragment keeps their arguments apart; reusing one would leave
        // every tab with type 4.
        bundle=new Bundle();
        bundle.putInt("type",2);
        tabHobbyFragment.setArguments(bundle);
        fragments.add(tabHobbyFragment);

        tabLifeFragment = new TabExamFragment();
        bundle=new Bundle();
        bundle.putInt("type",3);
        tabLifeFragment.setArguments(bundle);
        fragments.add(tabLifeFragment);

        tabEntertainFragment = new TabExamFragment();
        bundle=new Bundle();
        bundle.putInt("type",4);
        tabEntertainFragment.setArguments(bundle);
        fragments.add(tabEntertainFragment);

    }

    private void setAdapter() {
        viewPager.setAdapter(new ExamFragmentAdapter(getSupportFragmentManager(), fragments));
        // The page listener moves the tab indicator on swipe, and the tab listener moves the pager
        // on tap.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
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

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    }

    /**
     * Serves fragments by position from the list given at construction, so its count is that
     * list's size, four here.
     */
    private class ExamFragmentAdapter extends FragmentPagerAdapter{

        List<Fragment> fragments;

        public ExamFragmentAdapter(FragmentManager fm,List<Fragment> fragments) {
            super(fm);
            this.fragments=fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }



}
