/*
 * Tests launcher_ under Robolectric against an HttpServer on a free local port that serves
 * stubs/config.json. Each test can change the served body or status before open(), which launches
 * the splash and waits for it to settle. The tests then check toasts, view visibility, stored
 * preferences and started intents. Edit_Me's fields are static, so serve() redirects the link and
 * stop() restores the link and the snow flag, keeping one test's changes out of the next.
 */
package com.midenex.makervideostar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.midenex.makervideostar.others.ConstantFile;
import com.midenex.makervideostar.others.Edit_Me;
import com.midenex.makervideostar.others.filemethod;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

/** The splash against a config served on this machine. */
@RunWith(RobolectricTestRunner.class)
public class launcher_Test {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Counts hits on /config.json. It is atomic because the server's handler runs off the test
     * thread.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Kept so that stop() can put the static link back after serve() has replaced it.
     */
    private final String link = Edit_Me.file_Link;
    private HttpServer server;
    private String body;
    /**
     * The handler reads body and status on every request, so a test that sets them before open()
     * changes what the splash receives.
     */
    private int status = 200;

    @Before
    public void serve() throws Exception {
        body = new String(Files.readAllBytes(Paths.get("stubs/config.json")), StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back when the link is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config.json", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A status of 500 still sends the body, but the request treats any status of 400 or
            // more as a failure, so onError runs.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Edit_Me.file_Link = "http://127.0.0.1:" + server.getAddress().getPort() + "/config.json";
    }

    @After
    public void stop() {
        server.stop(0);
        Edit_Me.file_Link = link;
        Edit_Me.animation_snow = ConstantFile.trueeValue;
    }

    /** Runs the main looper past the 1.5 s delay, then until the button shows or 10 s pass. */
    static void awaitConfig(launcher_ activity) throws InterruptedException {
        // Covers the splash's 1.5 s delay before its request. The answer is fetched on a real
        // background thread and then posted to the main looper, so the loop sleeps in real time
        // and idles the looper: 500 rounds of 20 ms allow up to 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        for (int i = 0; i < 500 && activity.findViewById(R.id.button).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
    }

    private void noNetwork() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private launcher_ open() throws InterruptedException {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest's launcher is no longer launcher_.
        assertEquals(launcher_.class.getName(), launch.getComponent().getClassName());
        launcher_ activity = Robolectric.buildActivity(launcher_.class, launch).setup().get();
        awaitConfig(activity);
        return activity;
    }

    private void assertButtonShown(launcher_ activity) {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.prog).getVisibility());
        // A loaded splash hides the progress bar with GONE but the loading text only with
        // INVISIBLE, and the check is exact.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.textloading).getVisibility());
    }

    @Test
    public void configIsStoredThenAdmobStartsAndTheButtonShows() throws Exception {
        launcher_ activity = open();

        // Every field of the first array object must be stored under its own key. This holds only
        // while each Constant_* and string_* pair share a name.
        JSONObject config = new JSONObject(body).getJSONArray(ConstantFile.var_controllArray).getJSONObject(0);
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            assertEquals(key, config.getString(key), prefs().getString(key, null));
        }
        assertTrue(ShadowToast.showedToast("Completed"));
        assertTrue(ShadowToast.showedToast("Admob Sdk Completed"));
        assertButtonShown(activity);
    }

    @Test
    public void withoutNetworkNothingIsRequestedAndTheButtonStaysHidden() throws Exception {
        noNetwork();
        launcher_ activity = open();

        // The network check comes before any request, so the server is never hit.
        assertEquals(0, requests.get());
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.button).getVisibility());
    }

    @Test
    public void aConfigWithoutTheArrayStillShowsTheButton() throws Exception {
        // Without this stored flag, mToast hides the error toast that the assertion reads.
        prefs().edit().putString(ConstantFile.string_help_toast, ConstantFile.trueeValue).commit();
        body = "{}";
        launcher_ activity = open();

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("jError 1"));
        assertButtonShown(activity);
    }

    @Test
    public void aFailedRequestStillShowsTheButton() throws Exception {
        prefs().edit().putString(ConstantFile.string_help_toast, ConstantFile.trueeValue).commit();
        // Status 500 makes the request fail, which leads to a toast starting "Error 1". json_check
        // then stays unset, because nothing from the config is stored.
        status = 500;
        launcher_ activity = open();

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error 1"));
        assertNull(prefs().getString(ConstantFile.string_json_check, null));
        assertButtonShown(activity);
    }

    @Test
    public void startButtonOpensTheMenu() throws Exception {
        launcher_ activity = open();
        View particles = activity.findViewById(R.id.particles);

        activity.findViewById(R.id.button).performClick();
        // A 50 ms vibration confirms the click went through filemethod.vibrat_launcher.
        assertEquals(50, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals("Starting...", ShadowToast.getTextOfLatestToast());
        shadowOf(particles).clearWasInvalidated();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        // The snow view gets no redraw in the 2 s after the click, so its frame loop has stopped
        // once the menu starts.
        assertFalse(shadowOf(particles).wasInvalidated());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.face_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.face_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, started).setup().get();
        ViewGroup content = menu.findViewById(android.R.id.content);
        // The menu's content is checked by its first child's text matching the menu string.
        assertEquals(context.getString(R.string.menu), ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void startButtonRefusesAChangedCheck() throws Exception {
        // Altering this text in the served config makes the start button refuse: its text becomes
        // "Error" and no activity starts.
        body = body.replace("dont_change_this", "changed");
        launcher_ activity = open();
        Button button = activity.findViewById(R.id.button);

        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertEquals("Error", button.getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Error, Please try again with Internet or restart the app", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void startButtonWithoutNetworkStaysOnTheSplash() throws Exception {
        launcher_ activity = open();
        // The network is lost only after a successful load, so this checks the second network
        // check that the click itself makes.
        noNetwork();
        View particles = activity.findViewById(R.id.particles);

        activity.findViewById(R.id.button).performClick();
        shadowOf(particles).clearWasInvalidated();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertEquals("No Internet...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button).getVisibility());
        // The splash stays, so its snow keeps redrawing.
        assertTrue(shadowOf(particles).wasInvalidated());
    }

    @Test
    public void snowAnimatesWhileResumedAndStopsOnPause() throws Exception {
        ActivityController<launcher_> controller = Robolectric.buildActivity(launcher_.class).setup();
        View particles = controller.get().findViewById(R.id.particles);
        assertEquals(View.VISIBLE, particles.getVisibility());
        shadowOf(particles).clearWasInvalidated();
        // 100 ms is about six 16 ms frames, so at least one redraw is expected while resumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(shadowOf(particles).wasInvalidated());

        controller.pause();
        shadowOf(particles).clearWasInvalidated();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(shadowOf(particles).wasInvalidated());
    }

    @Test
    public void snowStaysHiddenWhenTurnedOff() {
        // A value other than trueeValue, here "false", leaves the snow view INVISIBLE.
        Edit_Me.animation_snow = "false";
        launcher_ activity = Robolectric.buildActivity(launcher_.class).setup().get();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.particles).getVisibility());
    }

    @Test
    public void cancellingTheSplashTagDropsItsRequest() throws Exception {
        launcher_ activity = Robolectric.buildActivity(launcher_.class).setup().get();
        // Idling past the delay sends the request, which the later count of 1 confirms. Cancelling
        // before the looper runs the posted answer means that answer is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // As onBackPressed does, before the main looper runs the answer
        filemethod.networkingkiller(ConstantFile.tagspl);
        // Gives the background fetch up to 1 s of real time to finish and post. The dropped answer
        // must store nothing and leave the button hidden.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, requests.get());
        assertNull(prefs().getString(ConstantFile.string_json_check, null));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.button).getVisibility());
    }
}
