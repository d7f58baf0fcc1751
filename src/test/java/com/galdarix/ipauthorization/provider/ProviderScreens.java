package com.galdarix.ipauthorization.provider;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.retrofit.RetrofitManager;
import com.galdarix.ipauthorization.standin.backend.BackendStandIn;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * What the provider tests share: a logged-in user as the app stores it, a host for a fragment,
 * and the texts a screen shows.
 */
final class ProviderScreens {

    private ProviderScreens() {
    }

    /** Logs in with the seed password and stores token, user id and user info as the app does. */
    static void login(BackendStandIn backend, String mobile) {
        String token = backend.login(mobile, "123456");
        String userId = backend.userId(mobile);
        UserInfoBean info = RetrofitManager.getInstance().getRetrofitService(CommonService.class)
                .getUserInfo(token, userId).blockingFirst();
        SPUtils.getInstance().put("Authorization", token);
        SPUtils.getInstance().put("USER_ID", userId);
        SPUtils.getInstance().put("USER_INFO_KEY", new Gson().toJson(info.getData()));
    }

    /** Shows the fragment in a plain activity, as a tab host would. */
    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        layout(activity.findViewById(android.R.id.content));
        return activity;
    }

    /** Lays the view out tall enough that every list row is bound, and runs what that posts. */
    static void layout(View view) {
        for (int i = 0; i < 3; i++) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 6000);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The texts of the shown TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Clicks the view and runs what the click posts (the bound clicks take one tap a frame). */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The list row (the RecyclerView's child) that holds the view with this text. */
    static View row(View root, String text) {
        View view = withText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static void clickRow(View root, String text) {
        click(row(root, text));
    }

    /** The shown view under root whose text is text, else null. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
