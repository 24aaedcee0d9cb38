/* Stand-in for Meta Audience Network's settings (an ad service, not rebuilt here): it only logs. */
package com.facebook.ads;

import android.util.Log;

public class AdSettings {

    public static void setDebugBuild(boolean debugBuild) {
        Log.i("AudienceNetwork", "setDebugBuild " + debugBuild + " (stand-in)");
    }
}
