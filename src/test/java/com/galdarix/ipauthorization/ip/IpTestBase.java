package com.galdarix.ipauthorization.ip;

import android.app.Activity;
import android.view.View;

import com.galdarix.ipauthorization.AppTestBase;

/**
 * What the IP tests share: laying a whole window out and tapping what a screen shows.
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
}
