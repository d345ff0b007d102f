/*
 * Shows a two-page tab screen for the user id passed in the launching Intent as "userId": a
 * concerns list first and a fans list second. onAttach reads that id, builds the tab titles from
 * string resources, creates both fragments with the id, and then initData wires the ViewPager to
 * the TabLayout and the slider. The titles in names and the pages in fragments are matched by
 * index, so both must be filled, in the same order, before initData builds the adapter.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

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
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.mvp.presenter.fragment.ConcernsFragment;
import cn.gardavan.pomelo.mvp.presenter.fragment.FansFragment;
import cn.gardavan.pomelo.mvp.view.ChatRelationshipView;
import cn.gardavan.pomelo.widget.SliderLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注/粉丝列表
 */

public class ChatRelationshipActivity extends PresenterActivity<ChatRelationshipView, VoidModel> {

    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.slider_layout)
    SliderLayout sliderLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> fragments;

    private String[] names;

    private TabViewPagerAdapter adapter;

    private Intent intent;

    private String id;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat_relationship;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        intent = getIntent();
        id = intent.getStringExtra("userId");

        // Index 0 is the concerns title and index 1 the fans title, the same positions
        // initFragments uses for the pages.
        names = new String[]{
                mContext.getResources().getString(R.string.concern),
                mContext.getResources().getString(R.string.fans)
        };

        // initFragments has to run before initData, because the adapter built there takes the
        // fragments list.
        initFragments();
        initData();
    }

    private void initData() {
        adapter = new TabViewPagerAdapter(getSupportFragmentManager(), names, fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Removes any page listeners registered so far, so only the slider listener added next
        // reacts to page changes.
        viewPager.clearOnPageChangeListeners();
        //tabLayout滑块联动设置
        viewPager.addOnPageChangeListener(new SliderLayout.SliderOnPageChangeListener(tabLayout, sliderLayout));

        // The page switch is posted to run after the adapter and tabs set up above. A
        // "friend_state" of 2 opens the fans page at index 1. Any other value, or a missing extra
        // (which defaults to 0), leaves the concerns page showing.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                //好友状态传过来
                int friendState = intent.getIntExtra("friend_state", 0);
                if (friendState == 2) {
                    viewPager.setCurrentItem(1);
                    tabLayout.getTabAt(1).select();
                }
            }
        });
    }

    @OnClick({ R.id.iv_meet, R.id.iv_back})
    public void doClick(View v) {
        switch (v.getId()) {
            // Only the back view does anything here: it leaves the screen through onBackPressed.
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_meet:
                break;
        }
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(ConcernsFragment.newInstance(id));
        fragments.add(FansFragment.newInstance(id));
    }
}
