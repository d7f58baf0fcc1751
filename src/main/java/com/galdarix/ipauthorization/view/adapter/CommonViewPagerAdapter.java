/*
 * Serves a fixed list of fragments to a ViewPager, one page for each list entry; a null list gives
 * zero pages and no fragment.
 */
package com.galdarix.ipauthorization.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CommonViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, not copied, so the caller's list and this adapter share the same entries.
     */
    private List<Fragment> mList;

    public CommonViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        if(mList != null){
            return mList.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if(mList != null){
            return mList.size();
        }
        return 0;
    }
}
