/*
 * Drives MyDemandListActivity for one logged-in user: tab labels and per-state counts, the titles
 * each tab lists, then a demand's page opened from a row. tab() and open() both work through
 * mList. tab selects a page and reads its recycler rows as DemandBean.DataBean titles, and open
 * builds the MyDemandInfoActivity that a row click started. The rejected demand's page offers
 * editing, which passes its id to EditDemandActivity. The in-review demand is deleted after
 * confirming, then the counts and rows of the same list are read again.
 */
package com.galdarix.ipauthorization.demand;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.DemandBean;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.view.activity.EditDemandActivity;
import com.galdarix.ipauthorization.view.activity.MyDemandInfoActivity;
import com.galdarix.ipauthorization.view.activity.MyDemandListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My demands by review state with counts, a demand's page, editing and deleting it.
 */
public class MyDemandTest extends DemandTestBase {

    /**
     * The list stays open through the whole test so its counts can be reread after a deletion made
     * from another page.
     */
    private MyDemandListActivity mList;

    /** Shows a tab and returns the titles its list shows. */
    private List<String> tab(int index) {
        // Tab views are children of stl_text in index order; idle() lets the page's load finish
        // before its rows are read.
        click(((ViewGroup) mList.findViewById(R.id.stl_text)).getChildAt(index));
        idle();
        ViewPager pager = mList.findViewById(R.id.vp_copyright);
        // The shown page is reached through the pager's FragmentPagerAdapter at the same index as
        // the tab.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        List<String> titles = new ArrayList<>();
        for (Object row : rows(page.findViewById(R.id.rv_ip))) {
            titles.add(((DemandBean.DataBean) row).getTitle());
        }
        return titles;
    }

    /** Opens the first row of a tab: the page the list starts. */
    private MyDemandInfoActivity open(int index) {
        // Shows the tab first so its rows are loaded before row 0 is clicked.
        tab(index);
        View page = ((FragmentPagerAdapter) ((ViewPager) mList.findViewById(R.id.vp_copyright)).getAdapter()).getItem(index).getView();
        rowView(page.findViewById(R.id.rv_ip), 0).performClick();
        Intent intent = nextStarted();
        assertEquals(MyDemandInfoActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the captured intent, so the info page starts with the extras the list gave
        // it.
        return Robolectric.buildActivity(MyDemandInfoActivity.class, intent).setup().get();
    }

    @Test
    public void myDemandsByStateWithCountsThenEditAndDeleteFromTheirPage() {
        login(LIMING);
        mList = Robolectric.buildActivity(MyDemandListActivity.class).setup().get();
        assertEquals(Arrays.asList("全部", "审核中", "已通过", "未通过"), tabs(mList.findViewById(R.id.stl_text)));
        // The total of 3 equals the three single-state counts added up.
        assertEquals(Arrays.asList("3", "1", "1", "1"), tabs(mList.findViewById(R.id.stl_number)));
        assertEquals(3, tab(0).size());
        assertEquals(Arrays.asList("摄影作品用于日历"), tab(1));
        assertEquals(Arrays.asList("寻找国风插画IP做茶饮文创"), tab(2));
        assertEquals(Arrays.asList("动画短片改编授权"), tab(3));

        // 未通过的需求：页面、可编辑
        MyDemandInfoActivity info = open(3);
        // The page loads the detail url with the demand's id appended.
        assertEquals(UrlConstant.MY_DEMAND_DETAIL + "?id=30005",
                shadowOf((android.webkit.WebView) info.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_edit).getVisibility());
        info.findViewById(R.id.tv_edit).performClick();
        Intent edit = nextStarted();
        assertEquals(EditDemandActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("30005", edit.getStringExtra(EditDemandActivity.KEY_CURRENT_DEMAND_ID));
        // Starting the edit form also finishes the info page.
        assertTrue(info.isFinishing());

        // 审核中的需求不可编辑，可删除；删除后列表和数量随之刷新
        info = open(1);
        assertEquals(View.GONE, info.findViewById(R.id.tv_edit).getVisibility());
        info.findViewById(R.id.tv_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("删除成功", lastToast());
        assertTrue(info.isFinishing());
        // 30004 is the in-review demand opened from tab 1; it is gone from the backend.
        assertNull(backend.entity("demand", "30004"));
        // The total drops from 3 to 2 and in-review from 1 to 0, with the others unchanged, and
        // the list is never rebuilt.
        assertEquals(Arrays.asList("2", "0", "1", "1"), tabs(mList.findViewById(R.id.stl_number)));
        assertEquals(new ArrayList<String>(), tab(1));
        assertEquals(2, tab(0).size());
    }
}
