/*
 * Supplies a view pager with pages taken in order from a fixed list of fragments, whose size sets
 * the page count. FragmentStatePagerAdapter may destroy off-screen pages and keeps their saved
 * state.
 */
package com.zalbelor.intomoney.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class ContentPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<? extends Fragment> fragments;
    

    public ContentPagerAdapter(FragmentManager fm, ArrayList<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    
}
