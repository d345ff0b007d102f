/*
 * Shows four exam tabs in a ViewPager linked two ways to a TabLayout, and passes a completed-exam
 * count from the model to the view. onAttach builds the tab fragments, hands that same list to the
 * inner FragmentPagerAdapter, wires the pager and tabs together, then requests the count. The
 * bound pager, tabs and app bar must exist by the time onAttach runs, because it uses them
 * directly. The count request is tied to the fragment's DESTROY event through RxLifecycle.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterFragment;
import cn.gardavan.pomelo.mvp.model.ExamModel;
import cn.gardavan.pomelo.mvp.view.TestView;

import com.trello.rxlifecycle.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class ExamFragment extends PresenterFragment<TestView, ExamModel> implements AppBarLayout
        .OnOffsetChangedListener{
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    /**
     * Tab fragments in display order. The adapter reads this exact list, so changing its order or
     * size changes the tabs.
     */
    private ArrayList<Fragment> fragments;
    private TabExamFragment tabNaturalFragment;
    private TabExamFragment tabHobbyFragment;
    private TabExamFragment tabLifeFragment;
    private TabExamFragment tabEntertainFragment;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_exam;
    }

    @Override
    protected void onAttach() {
        // The order of these calls matters: setAdapter reads the list that initFragments builds,
        // so swapping them would give the adapter a null list.
        super.onAttach();
        initFragments();
        setAdapter();
        getCompleteCount();
        appBarLayout.addOnOffsetChangedListener(this);
    }

    private void getCompleteCount() {
        // With no user id, no request is made and the count in the view stays as it was.
        if(!TextUtils.isEmpty(userId)){
            // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so
            // onNext does not run on a destroyed view.
            model.getExamCompleteCount(bindUntilEvent(FragmentEvent.DESTROY),new
                    CustomSubscriber<Integer>(mContext,false){
                        @Override
                        public void onNext(Integer integer) {
                            super.onNext(integer);
                            // setNum is called only when the fetched count differs from the one
                            // the view already reports. For example, a fetched 3 against a shown 3
                            // does nothing.
                            if(integer != view.getNum()){
                                view.setNum(integer);
                            }
                        }
                    });
        }

    }

    private void initFragments() {
        // A new list is built on each call, so a repeated onAttach replaces the tab list rather
        // than adding to it.
        fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        tabNaturalFragment = new TabExamFragment();
        // The "type" argument, 1 to 4, tells each TabExamFragment which tab it is, each in its own
        // bundle, as each tab keeps and saves the bundle it is given. The list order is the tab order.
        bundle.putInt("type", 1);
        tabNaturalFragment.setArguments(bundle);
        fragments.add(tabNaturalFragment);

        tabHobbyFragment = new TabExamFragment();
        bundle = new Bundle();
        bundle.putInt("type", 2);
        tabHobbyFragment.setArguments(bundle);
        fragments.add(tabHobbyFragment);

        tabLifeFragment = new TabExamFragment();
        bundle = new Bundle();
        bundle.putInt("type", 3);
        tabLifeFragment.setArguments(bundle);
        fragments.add(tabLifeFragment);

        tabEntertainFragment = new TabExamFragment();
        bundle = new Bundle();
        bundle.putInt("type", 4);
        tabEntertainFragment.setArguments(bundle);
        fragments.add(tabEntertainFragment);
    }


    private void setAdapter() {
        // The child fragment manager is used because the tab fragments are nested inside this
        // fragment.
        ExamFragmentAdapter fragmentAdapter = new ExamFragmentAdapter(getChildFragmentManager(),
                fragments);
        viewPager.setAdapter(fragmentAdapter);
        // These two listeners keep the pager and tabs in step: a swipe selects the matching tab,
        // and a tab tap moves the pager to that page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
    /**
     * Each position maps straight to the same list index, so with four tabs getItem(3) returns the
     * type-4 fragment and getCount returns 4.
     */
    private class ExamFragmentAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;
        public ExamFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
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
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }
}
