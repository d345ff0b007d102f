/*
 * Sets up three TabAltitudeFragment pages, created with 1, 2 and 3, in a ViewPager titled from
 * names, plus a guide whose visibility follows the "guide_vote" preference. In onAttach, the
 * TabLayout is set up with the pager, and the pager's listeners are then replaced by a single
 * SliderLayout listener that drives both the tabs and the slider. doClick opens the search or add
 * screens, or hides the guide and stores that it was closed.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.TabViewPagerAdapter;
import cn.gardavan.pomelo.base.model.VoidModel;
import cn.gardavan.pomelo.base.ui.PresenterFragment;
import cn.gardavan.pomelo.mvp.presenter.activity.AddVoteActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.SearchActivity;
import cn.gardavan.pomelo.mvp.view.IdeaView;
import cn.gardavan.pomelo.util.PreferenceHelper;
import cn.gardavan.pomelo.widget.SliderLayout;

import java.util.ArrayList;
import java.util.List;

public class IdeaFragment extends PresenterFragment<IdeaView, VoidModel> {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.slider_layout)
    SliderLayout sliderLayout;
    private String[] names;
    private List<Fragment> fragments;
    private TabViewPagerAdapter pagerAdapter;
    private List<Integer> pics;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_idea;
    }

    @Override
    protected void onAttach() {
        super.onAttach();

        names = new String[]{"精选","最新","已回答"};
        initData();
        initFragments();
        pagerAdapter = new TabViewPagerAdapter(getChildFragmentManager(),names,fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // This removes every page listener, including the one setupWithViewPager just added, so
        // only the SliderLayout listener below reacts to swipes.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new SliderLayout.SliderOnPageChangeListener(tabLayout,
                sliderLayout));
        addListener();
    }

    private void addListener() {

    }



    /**
     * The guide stays visible until "guide_vote" is true. The flag defaults to false, so it shows
     * until closed.
     */
    private void initData() {
        boolean isDeleteGuide = PreferenceHelper.getBoolean("guide_vote",false);
        if(isDeleteGuide){
            view.setGuideVisible(false);
        }else{
            view.setGuideVisible(true);
        }
    }

    /**
     * Three pages, one for each of the three titles in names.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(TabAltitudeFragment.newInstance(1));
        fragments.add(TabAltitudeFragment.newInstance(2));
        fragments.add(TabAltitudeFragment.newInstance(3));
    }

    @OnClick({R.id.iv_add, R.id.iv_search, R.id.iv_close})
    public void doClick(View view){
        switch (view.getId()){

            case R.id.iv_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.iv_add:
                startActivity(new Intent(mContext, AddVoteActivity.class));
                break;
            // Hides the guide now and stores the flag, so initData hides it on later attaches too.
            case R.id.iv_close:
                this.view.setGuideVisible(false);
                PreferenceHelper.commitBoolean("guide_vote",true);
                break;
        }
    }
}
