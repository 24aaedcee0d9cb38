/*
 * Tests the application's startup under Robolectric by reading the log messages its services write
 * and the toasts it shows. A test changes the stored debug flag or the network, clears the log and
 * calls onCreate again. It then checks the log tags: the two service tags, and MODETEST, which
 * reports the stored debug mode.
 */
package com.midenex.makervideostar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.midenex.makervideostar.others.ConstantFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** App start: Robolectric creates mApplication from the manifest before each test. */
@RunWith(RobolectricTestRunner.class)
public class mApplicationTest {
    /**
     * The cast assumes the manifest names mApplication as the application class.
     */
    private final mApplication app = (mApplication) RuntimeEnvironment.getApplication();

    /**
     * Joins every message under one tag, each followed by a newline, so a test can compare a tag's
     * full output at once.
     */
    private static String messages(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Test
    public void withNetworkTheAdAndPushServicesStart() {
        assertEquals("initialize (stand-in)\n", messages("AudienceNetwork"));
        assertEquals("init (stand-in)\n", messages("OneSignal"));
        // With nothing stored, the debug-mode field reads "no".
        assertEquals("AdSettings = no\n", messages("MODETEST"));
    }

    @Test
    public void theStoredDebugModeTurnsOnTheDebugBuild() {
        app.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE).edit()
                .putString(ConstantFile.string_debugmode_fan, ConstantFile.trueeValue).commit();
        // Clearing drops the first onCreate's messages, so only the second run's output is
        // compared.
        ShadowLog.clear();
        app.onCreate();

        assertTrue(messages("AudienceNetwork").startsWith("setDebugBuild true"));
        assertEquals("AdSettings = true\n", messages("MODETEST"));
    }

    @Test
    public void withoutNetworkNeitherStarts() {
        // Removing the active network makes the second onCreate show "No Internet" and start
        // neither service, while MODETEST is still logged.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ShadowLog.clear();
        app.onCreate();

        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertEquals("", messages("AudienceNetwork") + messages("OneSignal"));
        assertEquals("AdSettings = no\n", messages("MODETEST"));
    }
}
