package com.galdarix.ipauthorization.ip;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.galdarix.ipauthorization.AppTestBase;
import com.galdarix.ipauthorization.retrofit.RetrofitManager;

import java.lang.reflect.Field;

/**
 * What the IP tests share: laying a whole window out, tapping what a screen shows and a refresh
 * while the server is down.
 */
public abstract class IpTestBase extends AppTestBase {

    /** Lays the window out tall enough that every list row is bound, and runs what that posts. */
    protected static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    /** Clicks the shown view under root with this text. */
    protected static void click(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        click(view);
    }

    /** Pulls to refresh while the server can't be reached. */
    protected static void refreshOffline(SwipeRefreshLayout refresh) throws Exception {
        System.setProperty(RetrofitManager.SERVER_PROPERTY, "http://127.0.0.1:1/");
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }
}
