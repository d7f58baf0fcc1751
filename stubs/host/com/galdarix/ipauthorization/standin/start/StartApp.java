/*
 * Start harness (test class path only, not part of the app): the host's part of the README's start
 * command. As the tests' base does, it starts the backend stand-in on 127.0.0.1 and points the app
 * (and its images) at it; then it runs the manifest's launcher activity under Robolectric, lets the
 * app go on until an activity starts no other, and for each screen prints the texts shown and
 * writes a PNG screenshot under target/.
 * Run: mvn test -Dtest=StartApp (its name keeps it out of a plain mvn test).
 */
package com.galdarix.ipauthorization.standin.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.galdarix.ipauthorization.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Images arrive on Glide's own threads.
            for (int t = 0; t < 10; t++) {
                Thread.sleep(100);
                idle();
            }
            String name = activity.getClass().getSimpleName();
            System.out.println("== " + name);
            for (String text : texts(activity.getWindow().getDecorView())) {
                System.out.println("  " + text.replace('\n', ' '));
            }
            screenshot(activity.getWindow().getDecorView(), new File("target", "start-" + name + ".png"));
            // The app goes on by itself (e.g. the splash's time over) within ten seconds, or stays.
            for (int s = 0; s < 10 && !activity.isFinishing(); s++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void screenshot(View view, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + file.getPath());
    }
}
