/*
 * Splash screen that downloads a remote JSON config, copies its fields into the private
 * shared-preferences file, starts the ad SDK that config names, and only then shows a start
 * button. onCreate calls loaddata, which fires the request in mr_JsonFile after 1.5 s. Success,
 * parse failure and network error all end in load__sdk, which shows the button either at once or
 * from the Admob initialization callback. The click handler reads back the stored check value and
 * opens MenuActivity only when it matches. The snow particle view is resumed and paused with the
 * activity lifecycle.
 */
package com.midenex.makervideostar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.ads.MobileAds;
import com.midenex.makervideostar.items.items_default;
import com.midenex.makervideostar.others.ConstantFile;
import com.midenex.makervideostar.others.Edit_Me;
import com.midenex.makervideostar.others.bubbles;
import com.midenex.makervideostar.others.filemethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class launcher_ extends AppCompatActivity {
    /**
     * Receives the return of retrieve, which is null. The downloaded values are read elsewhere
     * from shared preferences, not from this list.
     */
    static ArrayList<items_default> arrayList = new ArrayList<>();
    ProgressBar progressBar;
    Button button;
    TextView textView;
    /**
     * Particle view, driven only when Edit_Me.animation_snow equals ConstantFile.trueeValue.
     */
    private bubbles particles;

    /**
     * Called once loading has finished, to swap the spinner for the button. INVISIBLE keeps the
     * loading text's layout space, unlike GONE on the progress bar.
     */
    private void visiblebutton() {
        button.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher__);

        particles = findViewById(R.id.particles);
        progressBar = findViewById(R.id.prog);
        button = findViewById(R.id.button);
        textView = findViewById(R.id.textloading);
        // Loading starts here, before the click listener is set. The button is made visible only
        // by visiblebutton, which runs at the end of the download path.
        loaddata();


        button.setOnClickListener(view -> {
            filemethod.vibrat_launcher(getApplicationContext());
            // The button is hidden at once so repeated taps cannot start a second launch while the
            // check and the 2-second delay run. Each failure branch shows it again.
            button.setVisibility(View.INVISIBLE);
            SharedPreferences sharedPreferences_check = getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
            // This key is filled from the downloaded json_check field. "default" comes back when
            // no download ever stored it, for example on an offline first run, and that case goes
            // to the error branch.
            String string_check = sharedPreferences_check.getString(ConstantFile.string_json_check, "default");
            if (string_check.equals("dont_change_this")) {
                // Snow is paused before leaving; launch__activity restarts it if its network check
                // fails.
                animation_pause();
                launch__activity();
            } else {
                // The label stays "Error" and the button is shown again. The stored value only
                // changes through loaddata, which runs only from onCreate, so a new download needs
                // this activity to be created again.
                button.setText("Error");
                button.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), "Error, Please try again with Internet or restart the app", Toast.LENGTH_LONG).show();
            }


        });
    }

    /**
     * Checks the network again at click time because the connection may have dropped since
     * loading. Without it the button and the snow come back, so the user can try again.
     */
    private void launch__activity() {

        if (!filemethod.Network_Checker(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "No Internet...", Toast.LENGTH_LONG).show();
            button.setVisibility(View.VISIBLE);
            animation_start();
        } else {
            Toast.makeText(getApplicationContext(), "Starting...", Toast.LENGTH_LONG).show();
            // The main-looper handler runs the start on the UI thread 2000 ms later, leaving the
            // "Starting" toast on screen. finish() removes the splash from the back stack, and the
            // override applies the R.anim.face_in and face_out transition.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Intent intent = new Intent(getApplicationContext(), MenuActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.face_in, R.anim.face_out);
            }, 2000);
        }
    }

    /**
     * When offline, no request is made, so load__sdk is not called and visiblebutton does not run
     * during this activity's life.
     */
    private void loaddata() {
        //get Json Data
        if (!filemethod.Network_Checker(getApplicationContext())) {
            Toast.makeText(launcher_.this, "No Internet", Toast.LENGTH_LONG).show();
        } else {
            // Waits 1500 ms on the main looper before firing the request. The assignment stores
            // retrieve's null return.
            new Handler(Looper.getMainLooper()).postDelayed(() ->
                    arrayList = new mr_JsonFile(launcher_.this).retrieve(), 1500);
        }
    }

    //http request
    class mr_JsonFile {

        /**
         * Used for getSharedPreferences and as the toast context. The inner class also calls the
         * outer activity's load__sdk directly.
         */
        Activity activity;

        //constructor
        mr_JsonFile(Activity activity) {
            this.activity = activity;
        }

        //request json, store its values in sharedPref, then load the sdk
        ArrayList<items_default> retrieve() {

            // The request is asynchronous, so retrieve returns before any listener runs. The tag
            // lets onBackPressed cancel it through networkingkiller.
            AndroidNetworking.get(Edit_Me.file_Link)
                    .setPriority(Priority.HIGH)
                    .setTag(ConstantFile.tagspl)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Re-parses the response text into a fresh object, then reads the
                                // array under var_controllArray. A missing array throws and goes
                                // to the catch.
                                JSONObject jsonObject = new JSONObject(String.valueOf(response));
                                JSONArray jsonArray = jsonObject.getJSONArray(ConstantFile.var_controllArray);
                                // Every element writes the same keys, so with several elements the
                                // last one's values win. An empty array stores nothing and still
                                // reaches load__sdk.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // A non-object element throws here. Each getString below also
                                    // throws when its key is absent, so one missing field stops
                                    // the loop before this element's apply, while writes from
                                    // earlier elements stay.
                                    JSONObject jsrObject = jsonArray.getJSONObject(i);
                                    //ads data---------------------------
                                    String admob_interstitial_id = jsrObject.getString(ConstantFile.Constant_admob_interstitial_id);
                                    String admob_banner_id = jsrObject.getString(ConstantFile.Constant_admob_banner_id);
                                    String admob_native = jsrObject.getString(ConstantFile.Constant_admob_native);
                                    String appodeal_id = jsrObject.getString(ConstantFile.Constant_appodeal_id);
                                    String unity_id = jsrObject.getString(ConstantFile.Constant_unity_id);
                                    String unity_banner_placement = jsrObject.getString(ConstantFile.Constant_unity_banner_placement);
                                    String unity_inter_placement = jsrObject.getString(ConstantFile.Constant_unity_inter_placement);
                                    String startapp_id = jsrObject.getString(ConstantFile.Constant_startapp_id);
                                    String mopub_banner_id = jsrObject.getString(ConstantFile.Constant_mopub_banner_id);
                                    String mopub_interstitial_id = jsrObject.getString(ConstantFile.Constant_mopub_interstitial_id);
                                    String iron_app_id = jsrObject.getString(ConstantFile.Constant_iron_app_id);
                                    String iron_interstitial_id = jsrObject.getString(ConstantFile.Constant_iron_interstitial_id);
                                    String iron_banner_id = jsrObject.getString(ConstantFile.Constant_iron_banner_id);
                                    String active_AdsNetwork = jsrObject.getString(ConstantFile.Constant_active_AdsNetwork);
                                    String adsCounter = jsrObject.getString(ConstantFile.Constant_adsCounter);
                                    String adsCounterOnBack = jsrObject.getString(ConstantFile.Constant_adsCounterOnBack);
                                    String suspendApp = jsrObject.getString(ConstantFile.Constant_suspendApp);
                                    String newAppPackage = jsrObject.getString(ConstantFile.Constant_newAppPackage);
                                    String newAppTitle = jsrObject.getString(ConstantFile.Constant_newAppTitle);
                                    String newAppMessage = jsrObject.getString(ConstantFile.Constant_newAppMessage);
                                    String gdprActivate = jsrObject.getString(ConstantFile.Constant_gdprActivate);
                                    String gdprId = jsrObject.getString(ConstantFile.Constant_gdprId);
                                    String cpaActivate = jsrObject.getString(ConstantFile.Constant_cpaActivate);
                                    String cpaUrl = jsrObject.getString(ConstantFile.Constant_cpaUrl);
                                    String cpaText = jsrObject.getString(ConstantFile.Constant_cpaText);
                                    String cpaImage = jsrObject.getString(ConstantFile.Constant_cpaImage);
                                    String livePackageName = jsrObject.getString(ConstantFile.Constant_livePackageName);
                                    String json_check = jsrObject.getString(ConstantFile.Constant_json_check);
                                    String enableBackgroundAds = jsrObject.getString(ConstantFile.Constant_enableBackgroundAds);
                                    String admob__250 = jsrObject.getString(ConstantFile.Constant_admob__250);
                                    String Ad__1 = jsrObject.getString(ConstantFile.Constant_Ad__1);
                                    String Ad__2 = jsrObject.getString(ConstantFile.Constant_Ad__2);
                                    String Ad__3 = jsrObject.getString(ConstantFile.Constant_Ad__3);
                                    String Ad__4 = jsrObject.getString(ConstantFile.Constant_Ad__4);
                                    String Ad__xBanner = jsrObject.getString(ConstantFile.Constant_Ad__xBanner);
                                    String Ad__xNative = jsrObject.getString(ConstantFile.Constant_Ad__xNative);
                                    String Ad__xRectangle = jsrObject.getString(ConstantFile.Constant_Ad__xRectangle);
                                    String testmode_unity = jsrObject.getString(ConstantFile.Constant_testmode_unity);
                                    String testmode_appodeal = jsrObject.getString(ConstantFile.Constant_testmode_appodeal);
                                    String debugmode_fan = jsrObject.getString(ConstantFile.Constant_debugmode_fan);
                                    String help_toast = jsrObject.getString(ConstantFile.Constant_help_toast);
                                    String Ad__detail1 = jsrObject.getString(ConstantFile.Constant_AdFormat__detail1);
                                    String Ad__detail2 = jsrObject.getString(ConstantFile.Constant_AdFormat__detail2);
                                    String Ad__detail3 = jsrObject.getString(ConstantFile.Constant_AdFormat__detail3);

                                    //end-------------------------------------------------------------------------------
                                    //pass data to sharedPref
                                    SharedPreferences sharedPreferences = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
                                    // All values are staged on one editor and written together by
                                    // apply(). apply() updates the in-memory prefs at once, so the
                                    // later reads in load__sdk and the click handler see them.
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString(ConstantFile.string_admob_interstitial_id, admob_interstitial_id);
                                    editor.putString(ConstantFile.string_admob_banner_id, admob_banner_id);
                                    editor.putString(ConstantFile.string_admob_native, admob_native);
                                    editor.putString(ConstantFile.string_appodeal_id, appodeal_id);
                                    editor.putString(ConstantFile.string_unity_id, unity_id);
                                    editor.putString(ConstantFile.string_unity_banner_placement, unity_banner_placement);
                                    editor.putString(ConstantFile.string_unity_inter_placement, unity_inter_placement);
                                    editor.putString(ConstantFile.string_startapp_id, startapp_id);
                                    editor.putString(ConstantFile.string_mopub_banner_id, mopub_banner_id);
                                    editor.putString(ConstantFile.string_mopub_interstitial_id, mopub_interstitial_id);
                                    editor.putString(ConstantFile.string_iron_app_id, iron_app_id);
                                    editor.putString(ConstantFile.string_iron_interstitial_id, iron_interstitial_id);
                                    editor.putString(ConstantFile.string_iron_banner_id, iron_banner_id);
                                    editor.putString(ConstantFile.string_active_AdsNetwork, active_AdsNetwork);
                                    editor.putString(ConstantFile.string_adsCounter, adsCounter);
                                    editor.putString(ConstantFile.string_adsCounterOnBack, adsCounterOnBack);
                                    editor.putString(ConstantFile.string_suspendApp, suspendApp);
                                    editor.putString(ConstantFile.string_newAppPackage, newAppPackage);
                                    editor.putString(ConstantFile.string_newAppTitle, newAppTitle);
                                    editor.putString(ConstantFile.string_newAppMessage, newAppMessage);
                                    editor.putString(ConstantFile.string_gdprActivate, gdprActivate);
                                    editor.putString(ConstantFile.string_gdprId, gdprId);
                                    editor.putString(ConstantFile.string_cpaActivate, cpaActivate);
                                    editor.putString(ConstantFile.string_cpaUrl, cpaUrl);
                                    editor.putString(ConstantFile.string_cpaText, cpaText);
                                    editor.putString(ConstantFile.string_cpaImage, cpaImage);
                                    editor.putString(ConstantFile.string_livePackageName, livePackageName);
                                    // This is the value the start button compares with its
                                    // literal; without it the launch is refused.
                                    editor.putString(ConstantFile.string_json_check, json_check);
                                    editor.putString(ConstantFile.string_enableBackgroundAds, enableBackgroundAds);
                                    editor.putString(ConstantFile.string_admob__250, admob__250);
                                    editor.putString(ConstantFile.string_Ad__1, Ad__1);
                                    editor.putString(ConstantFile.string_Ad__2, Ad__2);
                                    editor.putString(ConstantFile.string_Ad__3, Ad__3);
                                    editor.putString(ConstantFile.string_Ad__4, Ad__4);
                                    editor.putString(ConstantFile.string_Ad__xBanner, Ad__xBanner);
                                    editor.putString(ConstantFile.string_Ad__xNative, Ad__xNative);
                                    editor.putString(ConstantFile.string_Ad__xRectangle, Ad__xRectangle);
                                    editor.putString(ConstantFile.string_testmode_unity, testmode_unity);
                                    editor.putString(ConstantFile.string_testmode_appodeal, testmode_appodeal);
                                    editor.putString(ConstantFile.string_debugmode_fan, debugmode_fan);
                                    editor.putString(ConstantFile.string_help_toast, help_toast);
                                    editor.putString(ConstantFile.string_AdFormat__detail1, Ad__detail1);
                                    editor.putString(ConstantFile.string_AdFormat__detail2, Ad__detail2);
                                    editor.putString(ConstantFile.string_AdFormat__detail3, Ad__detail3);
                                    editor.apply();

                                    //end-----------------------------------------------------------------
                                }
                                // This point is reached only when every element parsed and was
                                // applied.
                                filemethod.mToast(activity, "Completed");
                                filemethod.mloger("Json Completed");
                                // Success, parse error and network error each end in load__sdk, so
                                // the button appears even when no config was stored. The click
                                // handler's check then decides whether to launch.
                                load__sdk();
                            } catch (JSONException e) {
                                // Values stored by a previous run stay in place, because only
                                // fully read elements are applied.
                                filemethod.mToast(activity, "jError 1" + e.getMessage());
                                filemethod.mloger("Json JSONException" + e.getMessage());
                                load__sdk();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            filemethod.mToast(activity, "Error 1" + anError.getMessage());
                            filemethod.mloger("Json ANError" + anError.getMessage());
                            // After a failed request, prefs keep whatever an earlier run stored,
                            // and load__sdk works from those.
                            load__sdk();
                        }
                    });
            // The return value carries no data; the results travel through shared preferences.
            return null;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Snow runs whenever the activity is in front, including the first display after onCreate.
        animation_start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        animation_pause();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Freezes the snow while another screen covers this one; onResume starts it again.
        animation_pause();

    }

    @Override
    public void onBackPressed() {

        // Cancels the in-flight config request by its tag before finishing and ending the whole
        // process with System.exit(0).
        filemethod.networkingkiller(ConstantFile.tagspl);
        finish();
        System.exit(0);
    }

    private void animation_start() {
        // Both animation helpers do nothing unless animation_snow equals trueeValue. That flag is
        // read from Edit_Me, not from the downloaded prefs.
        if (Edit_Me.animation_snow.equals(ConstantFile.trueeValue)) {
            // Visibility is set on start; pause only freezes the view and leaves it visible.
            particles.setVisibility(View.VISIBLE);
            particles.resume();
        }
    }

    private void animation_pause() {
        if (Edit_Me.animation_snow.equals(ConstantFile.trueeValue)) {

            particles.pause();
        }
    }

    /**
     * Runs from the request callbacks, after apply() on the success path, so the stored active
     * network reflects the latest download.
     */
    private void load__sdk() {
        SharedPreferences sharedPreferences = getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        // When nothing was stored, the fallback "default" goes through the same test below.
        String string_active_AdsNetwork = sharedPreferences.getString(ConstantFile.string_active_AdsNetwork, "default");

        // Offline at this point means visiblebutton is not called from here.
        if (!filemethod.Network_Checker(getApplicationContext())) {
            Toast.makeText(launcher_.this, "No Internet", Toast.LENGTH_SHORT).show();
        } else {
            // contains, not equals: a value naming several networks still enables Admob if it
            // includes adAdmob's text.
            if (string_active_AdsNetwork.contains(ConstantFile.adAdmob)) {
                // The button appears only when the Admob initialization callback fires, so the
                // launch waits on the SDK.
                MobileAds.initialize(getApplicationContext(), initializationStatus -> {

                    filemethod.mToast(launcher_.this, "Admob Sdk Completed");
                    filemethod.mloger("Admob Sdk Completed");
                    visiblebutton();
                });
            } else {
                // Networks other than Admob get no initialization here; the button is shown
                // immediately.
                visiblebutton();
            }
        }

    }
}
