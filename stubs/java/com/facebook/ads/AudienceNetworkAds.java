/* Stand-in for Meta Audience Network (an ad service, not rebuilt here): it serves no ads and only logs. */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
        Log.i("AudienceNetwork", "initialize (stand-in)");
    }
}
