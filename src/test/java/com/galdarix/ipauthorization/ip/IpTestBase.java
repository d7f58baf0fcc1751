package com.galdarix.ipauthorization.ip;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.galdarix.ipauthorization.AppTestBase;
import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.retrofit.RetrofitManager;
import com.google.gson.Gson;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * What the IP tests share: a logged-in user as the app stores it, and reading and tapping what a
 * screen shows.
 */
public abstract class IpTestBase extends AppTestBase {

    protected static CommonService service() {
        return RetrofitManager.getInstance().getRetrofitService(CommonService.class);
    }

    /** Logs in with the seed password and stores token, user id and user info as the app does; returns the token. */
    protected String login(String mobile) {
        String token = backend.login(mobile, "123456");
        String userId = backend.userId(mobile);
        UserInfoBean info = service().getUserInfo(token, userId).blockingFirst();
        SPUtils.getInstance().put("Authorization", token);
        SPUtils.getInstance().put("USER_ID", userId);
        SPUtils.getInstance().put("USER_INFO_KEY", new Gson().toJson(info.getData()));
        return token;
    }

    /** Lays the window out tall enough that every list row is bound, and runs what that posts. */
    protected static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    protected static void layout(View view) {
        for (int i = 0; i < 3; i++) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 8000);
            idle();
        }
    }

    /** Clicks and runs what the click posts (the bound clicks take one tap a frame). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks the shown view under root with this text. */
    protected static void click(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        click(view);
    }

    /** Clicks the list row that shows this text. */
    protected static void clickRow(View root, String text) {
        View view = withText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The texts of the shown TextViews under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The texts of a list's rows at the view with this id: the text of that id in each row. */
    protected static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i).findViewById(id);
            if (cell != null) {
                texts.add(((TextView) cell).getText().toString());
            }
        }
        return texts;
    }

    protected static View withText(View root, String text) {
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

    @SuppressWarnings("unchecked")
    protected static <T extends Dialog> T latestDialog() {
        return (T) ShadowDialog.getLatestDialog();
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
}
