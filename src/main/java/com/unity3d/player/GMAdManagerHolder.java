/*
 * Passes the app ID, name and mediation flag to AdSdk.init, then keeps the slot ID in a
 * package-level static that BannerActivity reads.
 */
package com.unity3d.player;

import android.content.Context;

import com.gromore.sdk.AdSdk;

/**
 * Starts the GroMore ad SDK and keeps the banner slot ID for BannerActivity.
 */
public class GMAdManagerHolder {
    static String bannerId;

    public static void init(Context context, String appId, String appName, String bannerId, boolean useMediation) {
        AdSdk.init(context, appId, appName, useMediation);
        GMAdManagerHolder.bannerId = bannerId;
    }
}
