/*
 * Application startup that turns on Facebook Audience Network debug mode from a stored flag and,
 * when online, initializes that SDK and OneSignal push. The flag is read before any activity runs,
 * so it comes from config a previous launcher_ run downloaded. On a first run it falls back to
 * "no".
 */
package com.midenex.makervideostar;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.midenex.makervideostar.others.ConstantFile;
import com.midenex.makervideostar.others.filemethod;
import com.onesignal.OneSignal;

public class mApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences sharedPreferences = getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        String string_debugmode_fan = sharedPreferences.getString(ConstantFile.string_debugmode_fan, "no");
        if (!filemethod.Network_Checker(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        } else {

            if (string_debugmode_fan.equals(ConstantFile.trueeValue)) {
                AdSettings.setDebugBuild(true);
            }

            AudienceNetworkAds.initialize(getApplicationContext());
            initialize_OneSignal();
        }


        // This line runs on both branches, including offline.
        Log.e("MODETEST", "AdSettings = " + string_debugmode_fan);
    }

    private void initialize_OneSignal() {
        // Notifications that arrive while the app is in front are shown as notifications. The
        // device is unsubscribed when the user turns notifications off.
        OneSignal.startInit(getApplicationContext())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }
}
