/*
 * Supplies the pager's pages from two parallel lists, titles and fragments, matched by index. The
 * page count comes from titles, so fragments must hold at least as many entries as titles.
 */
package com.example.qdbwl.main.loan.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per title; each page's fragment gets its index as the "position" argument.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    public TabFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        // Arguments are added only to a fragment that has none yet. A fragment that already
        // carries arguments keeps them and gets no position; a fragment with no arguments at index
        // 2, for example, gets position 2.
        if (fragment.getArguments() == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
