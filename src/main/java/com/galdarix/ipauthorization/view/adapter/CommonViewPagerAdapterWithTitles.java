/*
 * Adds tab titles to the fragment pager adapter, taking each page's title from a parallel list at
 * the same position.
 */
package com.galdarix.ipauthorization.view.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class CommonViewPagerAdapterWithTitles extends CommonViewPagerAdapter {

    private List<String> mTitles;

    public CommonViewPagerAdapterWithTitles(FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm, list);
        this.mTitles = titles;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched to fragments by index, so the title list needs at least as many
        // entries as the fragment list.
        return mTitles.get(position);
    }
}
