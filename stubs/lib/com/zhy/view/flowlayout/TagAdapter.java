// Stand-in for hongyang's TagAdapter (that library is not served here); only the members the app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gives the tag views of a TagFlowLayout and holds which positions are selected. The data list
 * is kept by reference: after changing it, call notifyDataChanged.
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    final Set<Integer> mSelectedPositions = new HashSet<>();
    /** The layout this adapter is set on. */
    TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Rebuilds the layout's tag views from the data.
     */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.buildTags();
        }
    }

    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int position : positions) {
            set.add(position);
        }
        setSelectedList(set);
    }

    /**
     * Replaces the selection; this does not call the layout's OnSelectListener.
     */
    public void setSelectedList(Set<Integer> set) {
        mSelectedPositions.clear();
        if (set != null) {
            mSelectedPositions.addAll(set);
        }
        if (mLayout != null) {
            mLayout.showSelection();
        }
    }
}
