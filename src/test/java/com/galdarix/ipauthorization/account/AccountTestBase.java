package com.galdarix.ipauthorization.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.galdarix.ipauthorization.AppTestBase;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.retrofit.RetrofitManager;
import com.galdarix.ipauthorization.view.activity.LoginActivity;
import com.galdarix.ipauthorization.view.activity.RegisterActivity;
import com.galdarix.ipauthorization.view.widget.LinearLayoutWithClearBtn;
import com.galdarix.ipauthorization.view.widget.LinearLayoutWithPasswordEditText;
import com.luck.picture.lib.PictureSelector;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account tests' shared steps: typing, logging in and registering through the screens, picking a picture. */
abstract class AccountTestBase extends AppTestBase {

    /**
     * The id may name a clear-button wrapper, a password wrapper or a plain EditText; any other
     * view fails the cast with a ClassCastException.
     */
    static void type(Activity a, int id, String text) {
        View v = a.findViewById(id);
        EditText et = v instanceof LinearLayoutWithClearBtn ? ((LinearLayoutWithClearBtn) v).getEditText()
                : v instanceof LinearLayoutWithPasswordEditText ? ((LinearLayoutWithPasswordEditText) v).getEditText()
                : (EditText) v;
        et.setText(text);
    }

    static void logIn(String mobile, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.ll_mobile, mobile);
        type(a, R.id.ll_pwd, password);
        click(a, R.id.tv_login);
        // The login screen finishes only on success, so a rejected login fails the test here.
        assertTrue(a.isFinishing());
    }

    /** Registers a new number with the code the stand-in sent; the new user is then logged in. */
    void register(String mobile, String password, String invite) {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.ll_mobile, mobile);
        click(a, R.id.tv_send);
        type(a, R.id.ll_code, backend.lastCode(mobile));
        type(a, R.id.ll_pwd, password);
        type(a, R.id.ll_invite, invite);
        // As with logIn, finishing the screen is the sign that registration succeeded.
        click(a, R.id.tv_register);
        assertTrue(a.isFinishing());
    }

    /**
     * The user picks a picture (a file the test writes) for requestCode, as the picker returns it. The pick is
     * started here rather than by a click, so no permission request stands between.
     */
    static void pick(Activity a, Fragment f, int requestCode, String name) throws IOException {
        // The file goes in the activity's cache directory and starts with a few header bytes so it
        // exists and is not empty.
        File file = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The same Intent object is passed to receiveResult below, which looks up the started
        // request by this intent.
        Intent request = new Intent(Intent.ACTION_GET_CONTENT);
        if (f != null) {
            f.startActivityForResult(request, requestCode);
        } else {
            a.startActivityForResult(request, requestCode);
        }
        // The result carries the extras the picker itself returns: a one-item list of paths, plus
        // the crop and compress flags set to true.
        Intent result = new Intent()
                .putStringArrayListExtra(PictureSelector.EXTRA_RESULT_PATHS, new ArrayList<>(Collections.singletonList(file.getPath())))
                .putExtra(PictureSelector.EXTRA_ENABLE_CROP, true)
                .putExtra(PictureSelector.EXTRA_COMPRESS, true);
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, result);
        // Runs the work the result handler posts, such as an upload and its toast.
        idle();
    }

    /** The URLs (query included) of the requests the app sends while steps run. */
    static List<String> urlsSentDuring(Runnable steps) throws Exception {
        // RetrofitManager's private mRetrofit is read and replaced by reflection, so the app's own
        // calls are recorded without any change to the app.
        Field field = RetrofitManager.class.getDeclaredField("mRetrofit");
        field.setAccessible(true);
        Retrofit retrofit = (Retrofit) field.get(RetrofitManager.getInstance());
        List<String> urls = new ArrayList<>();
        // The original client's builder is reused, so its settings carry over. The new interceptor
        // logs each request's full URL, query string included, and then lets the request continue
        // unchanged.
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder().addInterceptor(chain -> {
            urls.add(chain.request().url().toString());
            return chain.proceed(chain.request());
        }).build();
        field.set(RetrofitManager.getInstance(), retrofit.newBuilder().client(client).build());
        try {
            steps.run();
        } finally {
            // The original Retrofit is restored in finally, so a step that throws leaves no
            // recording client for later steps.
            field.set(RetrofitManager.getInstance(), retrofit);
        }
        return urls;
    }
}
