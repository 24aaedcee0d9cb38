/*
 * Static helpers that take their Context or Activity from the caller. They handle vibration, the
 * network check, help toasts that the stored config can turn on, debug logging and cancelling
 * requests by tag.
 */
package com.midenex.makervideostar.others;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;

/**
 * Small helpers used by the splash and the application.
 */
public class filemethod {

    public static void vibrat_launcher(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(50);
    }

    public static boolean Network_Checker(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, and the method reports false
        // rather than failing.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Help toasts show only while the config's help_toast field is stored as ConstantFile.trueeValue.
     */
    public static void mToast(Activity activity, String message) {
        // The default "no" means a missing help_toast field hides every toast. Tests that expect
        // error toasts store the flag first.
        String help_toast = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE)
                .getString(ConstantFile.string_help_toast, "no");
        if (help_toast.equals(ConstantFile.trueeValue)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void mloger(String message) {
        Log.d("mloger", message);
    }

    public static void networkingkiller(String tag) {
        // Cancelling stops every pending request with this tag from reaching its listener.
        AndroidNetworking.cancel(tag);
    }
}
