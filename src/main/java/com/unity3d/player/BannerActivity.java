/*
 * Makes an empty FrameLayout the content view before AdSdk.loadBanner runs, so the listener always
 * has a layout to add the banner to; the slot ID comes from GMAdManagerHolder.bannerId, which only
 * GMAdManagerHolder.init sets, so init must run first.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gromore.sdk.AdSdk;

/**
 * Shows a banner for the slot kept by GMAdManagerHolder along the bottom; finishes when none loads.
 */
public class BannerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        AdSdk.loadBanner(this, GMAdManagerHolder.bannerId, new AdSdk.BannerListener() {
            @Override
            public void onLoaded(View banner) {
                // Full width, the banner's own height and Gravity.BOTTOM keep it as a strip along
                // the foot of the otherwise empty layout.
                root.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }

            @Override
            public void onError(String message) {
                finish();
            }
        });
    }
}
