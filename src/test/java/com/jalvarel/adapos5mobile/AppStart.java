package com.jalvarel.adapos5mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.jalvarel.adapos5mobile.utilities.CVB;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import standin.BackOffice;

/**
 * The host's part of starting the app (run with: mvn -B test -Dtest=AppStart): Robolectric has
 * created the manifest's Application; this grants what the manifest asks for, launches the
 * launcher intent, lets the main looper run, saves target/start.png and prints the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // the stand-in licence server on this machine is where the app finds its database template
        BackOffice.start();
        // The demo data is seeded before the app gets the address below, so the first request
        // already finds it.
        BackOffice.seedDemo();
        CVB.tVB_API2CNAdaTmp = BackOffice.url(BackOffice.LICENCE);
        // With 20 seconds, follow runs 100 rounds of 200 ms before it returns the screen reached
        // last.
        Activity a = follow(launch(), 20);
        System.out.println("screen: " + a.getClass().getName());
        System.out.println(save(a, "target/start.png"));
        System.out.println("texts: " + texts(a.getWindow().getDecorView(), new StringBuilder()));
    }

    /** Grants the manifest's permissions, as a user tapping Allow, and starts the launcher activity. */
    public static Activity launch() throws Exception {
        Application app = device();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume. The idle afterwards runs
        // what those steps posted to the main looper.
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Lets the app run for up to the given seconds, as Android would: runs the main looper with
     * the clock, and starts each activity the app asks for.
     */
    public static Activity follow(Activity a, int seconds) throws Exception {
        // There are five 200 ms rounds per second. Each round launches at most one started
        // activity, and the activity it replaces is not finished.
        for (int i = 0; i < seconds * 5; i++) {
            run(200);
            // Reading the next started intent consumes it, so each intent is launched only once.
            Intent next = shadowOf(a).getNextStartedActivity();
            // Intents without a component name an action rather than a class, so they are left
            // unlaunched.
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                a = Robolectric.buildActivity(cls, next).setup().get();
            }
        }
        return a;
    }

    /** Lets the main looper (with the clock) and the app's background threads run for the given milliseconds. */
    public static void run(int pnMs) throws Exception {
        // The loop uses whole 100 ms steps, so 250 runs 200 ms and anything under 100 runs
        // nothing.
        for (int i = 0; i < pnMs / 100; i++) {
            // The looper's clock is advanced and real time passes as well, so both posted delays
            // and background threads make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** The device: its id (the app keys its licence to it) and the permissions the user allowed. */
    public static Application device() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // requestedPermissions is null when the manifest asks for none.
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        // A fixed id means a licence keyed to it matches on every run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        return app;
    }

    /** Draws the activity's window into a PNG and says where it went. */
    public static String save(Activity a, String path) throws Exception {
        View root = a.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, which a window that has not been laid out
        // would give.
        Bitmap bmp = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(path);
        // path must include a directory, because a bare file name has no parent.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return "png: " + out.getAbsolutePath() + " " + bmp.getWidth() + "x" + bmp.getHeight();
    }

    /** The texts of the visible TextViews under v, in layout order, joined by " | ". */
    public static String texts(View v, StringBuilder sb) {
        // A hidden or gone view is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE) {
            return sb.toString();
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // The separator goes only between texts, never before the first one.
            sb.append(sb.length() > 0 ? " | " : "").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
        return sb.toString();
    }
}
