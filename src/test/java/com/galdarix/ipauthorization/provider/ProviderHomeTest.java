/*
 * Robolectric tests that build the provider home screen and the provider list screen, drive their
 * views with clicks and text entry, and check the rows shown and the intents each click starts.
 * The activity's shadow hands back started intents oldest first, so each click that should open a
 * screen is followed by one getNextStartedActivity before the next click. The list test sets the
 * search field and lays the list out again to read the filtered rows, then ends with a search made
 * while the server is down. findPager walks the banner's view tree to reach its pager.
 */
package com.galdarix.ipauthorization.provider;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;

import com.galdarix.ipauthorization.AppTestBase;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.ServiceProviderBean;
import com.galdarix.ipauthorization.view.activity.ServiceDetailActivity;
import com.galdarix.ipauthorization.view.activity.ServiceProviderDetailActivity;
import com.galdarix.ipauthorization.view.activity.ServiceProviderListActivity;
import com.galdarix.ipauthorization.view.activity.ServiceProviderMainActivity;
import com.galdarix.ipauthorization.view.activity.WebViewWithShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The platform-service home and the provider list with its search.
 */
public class ProviderHomeTest extends AppTestBase {

    @Test
    public void homeShowsBannerProvidersAndSamplesAndOpensEachEntry() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are looked up.
        ServiceProviderMainActivity activity = Robolectric.buildActivity(ServiceProviderMainActivity.class).setup().get();
        View list = activity.findViewById(R.id.platform_service_recyclerview);
        // A recycler view creates its row views only in a layout pass, so texts read before this
        // would miss rows.
        layout(list);
        List<String> shown = texts(list);
        // Passing the shown texts as the message makes a failed check print what was on screen.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("登记认证", "知产服务中心", "星河文化",
                "版权登记（美术作品）", "IP授权代理")));
        ShadowActivity shadow = shadowOf(activity);

        // the service banner: one page, opening its page to share
        ViewPager bannerPager = findPager(activity.findViewById(R.id.platform_banner));
        // A count of 1 means the banner has exactly one page, so child 0 below is that page.
        assertEquals(1, bannerPager.getAdapter().getCount());
        bannerPager.getChildAt(0).performClick();
        // getNextStartedActivity returns the oldest unread started intent, and null once none is
        // left, which the end of this test relies on.
        Intent banner = shadow.getNextStartedActivity();
        assertEquals(WebViewWithShareActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("一站式知识产权服务", banner.getStringExtra("title"));

        // a provider row, and one of its sample services
        clickRow(list, "知产服务中心");
        Intent provider = shadow.getNextStartedActivity();
        assertEquals(ServiceProviderDetailActivity.class.getName(), provider.getComponent().getClassName());
        // The provider detail gets the whole provider bean as a Parcelable extra, so the check
        // reads its user id from the bean.
        assertEquals("10003", ((ServiceProviderBean.DataBean) provider.getParcelableExtra("data_info")).getUserId());
        clickRow(list, "版权登记（文字作品）");
        Intent service = shadow.getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), service.getComponent().getClassName());
        // A sample service row passes only its id, as a string extra.
        assertEquals("70002", service.getStringExtra("service_id"));

        // the category entry passes its tab; the other categories are not open yet
        click(activity.findViewById(R.id.register_auth_tv));
        Intent category = shadow.getNextStartedActivity();
        assertEquals(ServiceProviderListActivity.class.getName(), category.getComponent().getClassName());
        // Only that the tab extra is present is checked, not its value.
        assertTrue(category.hasExtra(ServiceProviderListActivity.KEY_CUR_TAB_INDEX));
        click(activity.findViewById(R.id.legal_service_tv));
        assertEquals("功能开发中，敬请期待", lastToast());
        // null proves the unopened category only showed the toast and started nothing.
        assertEquals(null, shadow.getNextStartedActivity());
    }

    @Test
    public void providerListFiltersByKeyword() {
        // The list screen reads its current tab from this extra, so the test passes tab 0 in the
        // starting intent.
        ServiceProviderListActivity activity = Robolectric.buildActivity(ServiceProviderListActivity.class,
                new Intent().putExtra(ServiceProviderListActivity.KEY_CUR_TAB_INDEX, 0)).setup().get();
        View list = activity.findViewById(R.id.recycler_view);
        layout(list);
        assertTrue(texts(list).containsAll(Arrays.asList("知产服务中心", "星河文化")));

        click(activity.findViewById(R.id.img_search));
        ((EditText) activity.findViewById(R.id.search_content_et)).setText("授权代理");
        // The list is laid out again so it rebinds to the filtered rows before they are read.
        layout(list);
        assertTrue(texts(list).contains("星河文化"));
        assertFalse(texts(list).contains("知产服务中心"));

        clickRow(list, "星河文化");
        Intent provider = shadowOf(activity).getNextStartedActivity();
        // The tapped row of the filtered list must carry its own provider, checked by user id
        // 10001.
        assertEquals("10001", ((ServiceProviderBean.DataBean) provider.getParcelableExtra("data_info")).getUserId());

        // Cancelling the search brings back the full list, seen by the hidden provider returning.
        click(activity.findViewById(R.id.search_cancle));
        layout(list);
        assertTrue(texts(list).contains("知产服务中心"));

        // a search that fails on the network stops the refresh spinner
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        // The spinner is turned on by hand so the test can see the failure path turn it off.
        refresh.setRefreshing(true);
        // The server goes down before the text changes, since the text change starts the search.
        serverDown();
        ((EditText) activity.findViewById(R.id.search_content_et)).setText("星河");
        layout(list);
        assertFalse(refresh.isRefreshing());
    }

    /**
     * Depth-first search returning the first ViewPager in child order, or null when the subtree
     * holds none.
     */
    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        // Only view groups have children, so any other view ends its branch.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ViewPager pager = findPager(((android.view.ViewGroup) view).getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }
}
