package com.galdarix.ipauthorization.demand;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdarix.ipauthorization.AppTestBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps shared by the demand, deal and dispute tests: the seed users, reading list rows and tab titles.
 */
abstract class DemandTestBase extends AppTestBase {

    /** Seed users: 10001 星河文化, 10002 李明 (demands, deals and a dispute of every kind). */
    static final String XINGHE = "13800000001";
    static final String LIMING = "13800000002";

    /** The data rows the list's adapter shows. */
    static List<?> rows(View list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    /** Lays the list out and returns the view of one data row (for clicks). */
    static View rowView(View list, int position) {
        layout(list);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of a tab strip's tabs. */
    static List<String> tabs(View strip) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) strip).getChildCount(); i++) {
            titles.add(((TextView) ((ViewGroup) strip).getChildAt(i)).getText().toString());
        }
        return titles;
    }
}
