package com.galdarix.ipauthorization.demand;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdarix.ipauthorization.AppTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps shared by the demand, deal and dispute tests: logging in through the stand-in, hosting a
 * fragment, reading list rows and tab titles, and the next screen started.
 */
abstract class DemandTestBase extends AppTestBase {

    /** Seed users: 10001 星河文化, 10002 李明 (demands, deals and a dispute of every kind). */
    static final String XINGHE = "13800000001";
    static final String LIMING = "13800000002";

    /** A tap, after what the looper holds (the debouncer lets one click a frame through). */
    static void tap(View view) {
        idle();
        view.performClick();
    }

    void logIn(String mobile) {
        SPUtils.getInstance().put("Authorization", backend.login(mobile, "123456"));
        SPUtils.getInstance().put("USER_ID", backend.userId(mobile));
    }

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return activity;
    }

    /** The data rows the list's adapter shows. */
    static List<?> rows(View list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    /** Lays the list out and returns the view of one data row (for clicks). */
    static View rowView(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of a tab strip's tabs. */
    static List<String> tabs(View strip) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) strip).getChildCount(); i++) {
            titles.add(((TextView) ((ViewGroup) strip).getChildAt(i)).getText().toString());
        }
        return titles;
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends Dialog> T latestDialog() {
        return (T) ShadowDialog.getLatestDialog();
    }
}
