/*
 * Feeds a tabbed view pager with repayment fragments from a list, and takes their tab titles from
 * a parallel array matched by index.
 */
package com.zalbelor.intomoney.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class RepaymentHomePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mlist;
    private String[] mTitle;

    public RepaymentHomePagerAdapter(FragmentManager fm, List<Fragment> list, String[] title) {
        super(fm);
        mlist = list;
        mTitle = title;
    }
    @Override
    public Fragment getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title array must hold at least as many entries as the fragment list, since titles
        // are read by the same position.
        return mTitle[position];
    }

}
