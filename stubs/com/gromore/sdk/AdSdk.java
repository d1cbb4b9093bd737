// Stand-in for the GroMore ad service, which is not rebuilt: init, then a banner for a slot ID is a plain
// solid bar, or an error when the SDK isn't started or the slot ID is empty.
package com.gromore.sdk;

import android.content.Context;
import android.view.View;

public class AdSdk {
    static String appId;

    public interface BannerListener {
        void onLoaded(View banner);

        void onError(String message);
    }

    public static void init(Context context, String appId, String appName, boolean useMediation) {
        AdSdk.appId = appId;
    }

    public static void loadBanner(Context context, String slotId, BannerListener listener) {
        if (appId == null || slotId == null || slotId.isEmpty()) {
            listener.onError("not started or no slot ID");
            return;
        }
        View banner = new View(context);
        banner.setBackgroundColor(0xFF1E88E5);
        banner.setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        listener.onLoaded(banner);
    }
}
