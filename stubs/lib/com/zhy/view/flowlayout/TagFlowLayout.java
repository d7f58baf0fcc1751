// Stand-in for hongyang's TagFlowLayout (that library is not served here); only the members the app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A FlowLayout of tags given by a TagAdapter. A tap toggles the tag's selection and reports the
 * new selection to the OnSelectListener; a selected tag view is setSelected (and setChecked when
 * Checkable). Several tags may be selected, or only one with android:choiceMode="singleChoice".
 * An OnTagClickListener that returns true handles the tap itself and nothing is toggled.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<Object> mTagAdapter;
    private final boolean mSingleChoice;
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Single choice comes from android:choiceMode in this stub, unlike the library's
        // TagFlowLayout, which reads its max_select attribute and can cap the selection at any
        // count.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.choiceMode});
        mSingleChoice = a.getInt(0, AbsListView.CHOICE_MODE_MULTIPLE) == AbsListView.CHOICE_MODE_SINGLE;
        a.recycle();
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = (TagAdapter<Object>) adapter;
        adapter.mLayout = this;
        buildTags();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public Set<Integer> getSelectedList() {
        return mTagAdapter == null ? new HashSet<Integer>() : new HashSet<Integer>(mTagAdapter.mSelectedPositions);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    void buildTags() {
        removeAllViews();
        int count = mTagAdapter.getCount();
        for (Iterator<Integer> it = mTagAdapter.mSelectedPositions.iterator(); it.hasNext(); ) {
            if (it.next() >= count) {
                it.remove();
            }
        }
        for (int i = 0; i < count; i++) {
            final int position = i;
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(v, position);
                }
            });
            // The adapter's view is added directly here, unlike the library, which wraps each tag
            // in its own Checkable TagView.
            addView(tagView);
        }
        showSelection();
    }

    void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean selected = mTagAdapter.mSelectedPositions.contains(i);
            child.setSelected(selected);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(selected);
            }
        }
    }

    private void onTagTapped(View view, int position) {
        if (mOnTagClickListener != null && mOnTagClickListener.onTagClick(view, position, this)) {
            showSelection();
            return;
        }
        Set<Integer> selected = mTagAdapter.mSelectedPositions;
        if (selected.contains(position)) {
            selected.remove(position);
        } else {
            if (mSingleChoice) {
                selected.clear();
            }
            selected.add(position);
        }
        showSelection();
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<Integer>(selected));
        }
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
