/*
 * Runs the app's launcher activity under Robolectric and prints what a user would see, without
 * asserting anything. It waits for the config through launcher_Test.awaitConfig, prints the
 * visibility of each splash view, the toast and the stored preferences, then taps the start button
 * and prints which activity was started.
 */
package com.midenex.makervideostar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.midenex.makervideostar.others.ConstantFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.TreeMap;

/**
 * Starts the app as a phone would, with Robolectric as its host: the README's start command runs
 * it (mvn test -Dtest=StartApp) while the config is served. The test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class comes from the manifest's launch intent, so the run follows whatever
        // the manifest names as the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Started " + context.getClass().getName() + ", opening " + launcher.getName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The cast assumes the launcher is launcher_, which launcher_Test.open also asserts.
        launcher_Test.awaitConfig((launcher_) activity);

        Button button = activity.findViewById(R.id.button);
        for (int id : new int[] {R.id.particles, R.id.prog, R.id.button, R.id.textloading}) {
            System.out.println(context.getResources().getResourceEntryName(id) + " visible: " + activity.findViewById(id).isShown());
        }
        System.out.println("button text: " + button.getText() + "; latest toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("stored: " + new TreeMap<>(context.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE).getAll()));

        System.out.println("Tapping the start button");
        button.performClick();
        // Two seconds of main-looper time covers the wait between the tap and starting the next
        // activity that launcher_Test also relies on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // No started activity, for example after a lost network or an altered config check, prints
        // "none".
        System.out.println("started activity: " + (started == null ? "none" : started.getComponent().getClassName()));
        System.out.println("button text: " + button.getText() + "; latest toast: " + ShadowToast.getTextOfLatestToast());
    }
}
