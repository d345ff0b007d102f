/*
 * Feeds a ViewPager the given fragments, one page per list entry, and supplies each tab's title
 * from names at the same index.
 */
package cn.gardavan.pomelo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager under a TabLayout: one fragment and one title per tab.
 */
public class TabViewPagerAdapter extends FragmentPagerAdapter {
    private String[] names;
    private List<Fragment> fragments;

    public TabViewPagerAdapter(FragmentManager fm, String[] names, List<Fragment> fragments) {
        super(fm);
        this.names = names;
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

    @Override
    public CharSequence getPageTitle(int position) {
        // names must have at least as many entries as fragments; with 3 fragments and 2 names,
        // getPageTitle(2) throws ArrayIndexOutOfBoundsException.
        return names[position];
    }
}
