package com.midenex.makervideostar.others;

/**
 * The settings to edit before a release: where the remote JSON config is fetched from, and whether
 * the splash shows its snow.
 */
public class Edit_Me {
    // Served on this machine from stubs/ (see README); point it at the real host for a release.
    public static String file_Link = "http://127.0.0.1:8719/config.json";
    public static String animation_snow = ConstantFile.trueeValue;
}
