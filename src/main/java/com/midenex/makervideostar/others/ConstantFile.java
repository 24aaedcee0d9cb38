/*
 * Holds the shared names that the splash, the application and the tests use to reach one
 * preferences file and the fields of the remote config. Each Constant_* key carries the same
 * string as its string_* partner, so a field read from the config is stored under the name it
 * arrived with. launcher_Test relies on this: it looks up every field of the served config by its
 * own name in the preferences. Renaming only one side of a pair breaks that match. Flags are
 * stored as strings and switched on only by an exact match with trueeValue.
 */
package com.midenex.makervideostar.others;

/**
 * Names shared by the splash and the application: the preferences file, the remote config's keys
 * (Constant_*) and the preference keys they are stored under (string_*).
 */
public class ConstantFile {
    /**
     * The one preferences file, opened with MODE_PRIVATE, that the config fields are written to
     * and that filemethod.mToast and the tests read back.
     */
    public static final String shared_pref_file_name = "makervideostar_prefs";
    /**
     * The tag of the splash's config request. Passing it to filemethod.networkingkiller drops a
     * pending request, so neither onResponse nor onError runs. The cancel test shows this leaves
     * json_check unstored and the button hidden.
     */
    public static final String tagspl = "splash_request";
    /**
     * The name of the array in the config JSON; its first object holds the fields. A body without
     * it, such as "{}", ends in a "jError 1" toast, but the button still shows.
     */
    public static final String var_controllArray = "controllArray";
    /**
     * Flags are compared to this string with equals, so any other stored value, including the
     * default "no", counts as off.
     */
    public static final String trueeValue = "true";
    public static final String adAdmob = "admob";

    //remote config keys
    public static final String
        Constant_admob_interstitial_id = "admob_interstitial_id",
        Constant_admob_banner_id = "admob_banner_id",
        Constant_admob_native = "admob_native",
        Constant_appodeal_id = "appodeal_id",
        Constant_unity_id = "unity_id",
        Constant_unity_banner_placement = "unity_banner_placement",
        Constant_unity_inter_placement = "unity_inter_placement",
        Constant_startapp_id = "startapp_id",
        Constant_mopub_banner_id = "mopub_banner_id",
        Constant_mopub_interstitial_id = "mopub_interstitial_id",
        Constant_iron_app_id = "iron_app_id",
        Constant_iron_interstitial_id = "iron_interstitial_id",
        Constant_iron_banner_id = "iron_banner_id",
        Constant_active_AdsNetwork = "active_AdsNetwork",
        Constant_adsCounter = "adsCounter",
        Constant_adsCounterOnBack = "adsCounterOnBack",
        Constant_suspendApp = "suspendApp",
        Constant_newAppPackage = "newAppPackage",
        Constant_newAppTitle = "newAppTitle",
        Constant_newAppMessage = "newAppMessage",
        Constant_gdprActivate = "gdprActivate",
        Constant_gdprId = "gdprId",
        Constant_cpaActivate = "cpaActivate",
        Constant_cpaUrl = "cpaUrl",
        Constant_cpaText = "cpaText",
        Constant_cpaImage = "cpaImage",
        Constant_livePackageName = "livePackageName",
        Constant_json_check = "json_check",
        Constant_enableBackgroundAds = "enableBackgroundAds",
        Constant_admob__250 = "admob__250",
        Constant_Ad__1 = "Ad__1",
        Constant_Ad__2 = "Ad__2",
        Constant_Ad__3 = "Ad__3",
        Constant_Ad__4 = "Ad__4",
        Constant_Ad__xBanner = "Ad__xBanner",
        Constant_Ad__xNative = "Ad__xNative",
        Constant_Ad__xRectangle = "Ad__xRectangle",
        Constant_testmode_unity = "testmode_unity",
        Constant_testmode_appodeal = "testmode_appodeal",
        Constant_debugmode_fan = "debugmode_fan",
        Constant_help_toast = "help_toast",
        Constant_AdFormat__detail1 = "AdFormat__detail1",
        Constant_AdFormat__detail2 = "AdFormat__detail2",
        Constant_AdFormat__detail3 = "AdFormat__detail3";

    //shared preferences keys
    public static final String
        string_admob_interstitial_id = "admob_interstitial_id",
        string_admob_banner_id = "admob_banner_id",
        string_admob_native = "admob_native",
        string_appodeal_id = "appodeal_id",
        string_unity_id = "unity_id",
        string_unity_banner_placement = "unity_banner_placement",
        string_unity_inter_placement = "unity_inter_placement",
        string_startapp_id = "startapp_id",
        string_mopub_banner_id = "mopub_banner_id",
        string_mopub_interstitial_id = "mopub_interstitial_id",
        string_iron_app_id = "iron_app_id",
        string_iron_interstitial_id = "iron_interstitial_id",
        string_iron_banner_id = "iron_banner_id",
        string_active_AdsNetwork = "active_AdsNetwork",
        string_adsCounter = "adsCounter",
        string_adsCounterOnBack = "adsCounterOnBack",
        string_suspendApp = "suspendApp",
        string_newAppPackage = "newAppPackage",
        string_newAppTitle = "newAppTitle",
        string_newAppMessage = "newAppMessage",
        string_gdprActivate = "gdprActivate",
        string_gdprId = "gdprId",
        string_cpaActivate = "cpaActivate",
        string_cpaUrl = "cpaUrl",
        string_cpaText = "cpaText",
        string_cpaImage = "cpaImage",
        string_livePackageName = "livePackageName",
        string_json_check = "json_check",
        string_enableBackgroundAds = "enableBackgroundAds",
        string_admob__250 = "admob__250",
        string_Ad__1 = "Ad__1",
        string_Ad__2 = "Ad__2",
        string_Ad__3 = "Ad__3",
        string_Ad__4 = "Ad__4",
        string_Ad__xBanner = "Ad__xBanner",
        string_Ad__xNative = "Ad__xNative",
        string_Ad__xRectangle = "Ad__xRectangle",
        string_testmode_unity = "testmode_unity",
        string_testmode_appodeal = "testmode_appodeal",
        string_debugmode_fan = "debugmode_fan",
        string_help_toast = "help_toast",
        string_AdFormat__detail1 = "AdFormat__detail1",
        string_AdFormat__detail2 = "AdFormat__detail2",
        string_AdFormat__detail3 = "AdFormat__detail3";
}
