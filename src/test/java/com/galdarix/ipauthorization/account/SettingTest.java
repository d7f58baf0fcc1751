/*
 * Drives the settings screen through Robolectric: switching account and logging out, showing and
 * clearing the cache size, and the version check with its update dialog. Each test changes shared
 * state first (login, cache files, the backend's latest version) and then builds a fresh
 * SettingActivity, because the screen reads that state while it is set up. Started activities,
 * toasts and dialogs are read back through the base class helpers.
 */
package com.galdarix.ipauthorization.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.activity.LoginActivity;
import com.galdarix.ipauthorization.view.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingTest extends AccountTestBase {

    /** Clicks the latest dialog's button; the dialog hands the click on through the looper. */
    private static void clickDialog(int which) {
        ((AlertDialog) latestDialog()).getButton(which).performClick();
        // The button click only posts the dialog's callback, so the looper must be drained before
        // any assertion can see its effect.
        idle();
    }

    @Test
    public void switchAccountAndLogOut() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Before any login, the logout entry is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.tv_logout).getVisibility());

        logIn("13800000002", "123456");
        // The screen is built again after logging in, because the first instance was set up while
        // logged out.
        a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(a, R.id.tv_switch);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Switching opens the login screen but keeps the current login.
        assertTrue(CommonUtils.hasLogin());

        click(a, R.id.tv_logout);
        assertTrue(a.isFinishing());
        assertFalse(CommonUtils.hasLogin());
        // Logout clears both the login flag and the stored user info string.
        assertEquals("", SPUtils.getInstance().getString("USER_INFO_KEY"));
    }

    @Test
    public void clearCache() throws Exception {
        // The activity is built without setup, only so that its cache directory exists before a
        // set-up instance measures the cache.
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).get();
        File cached = new File(a.getCacheDir(), "img/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // Writes exactly 1024 × 1024 zero bytes, which the screen reports as 1.00MB with two
            // decimals.
            out.write(new byte[1024 * 1024]);
        }
        a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.00MB", text(a, R.id.tv_cache));

        click(a, R.id.ll_cache);
        // Confirming the clear dialog deletes the file, and the shown size drops to 0.00MB.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(cached.exists());
        assertEquals("0.00MB", text(a, R.id.tv_cache));
    }

    @Test
    public void showVersionAndCheckForNewer() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.0", text(a, R.id.tv_version));
        click(a, R.id.ll_version);
        // At the backend's default latest version, the check only shows the up-to-date toast.
        assertEquals("当前已是最新版本", lastToast());

        // Raising the backend's latest version makes the same click show an update dialog instead
        // of the toast.
        backend.setLatestVersion(2, "1.1", "修复问题");
        click(a, R.id.ll_version);
        assertTrue(latestDialog().isShowing());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming the update starts a VIEW intent whose data is the APK download address.
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse("https://www.ipportal.example/download/ipauthorization.apk"), download.getData());
    }
}
