// Stand-in for the popup window SDK's bridge: an overlay window with one "Play" button. A click removes
// the window and calls the listener; startLastPage is true while an activity of the app is alive.
package com.xyy.pw.popup;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;

public class PopWindowUnityBridge {
    static PopWindowPresenter.PlayBtnOnClickListener listener;

    public static void init(Application app) {
        int[] alive = {0};
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { alive[0]++; }
            public void onActivityDestroyed(Activity a) { alive[0]--; }
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        });
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        Button play = new Button(app);
        play.setText("Play");
        play.setOnClickListener(v -> {
            wm.removeView(v);
            if (listener != null) {
                listener.onClick(v, alive[0] > 0, true, false);
            }
        });
        wm.addView(play, new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY));
    }

    public static void setStartupActivityClzName(String name) {
        // The stand-in brings no page back, so it needs no startup activity.
    }

    public static void setPopWindowBtnClickListener(PopWindowPresenter.PlayBtnOnClickListener l) {
        listener = l;
    }

    public static void onConfigurationChanged(Configuration newConfig) {
    }

    public static void onTrimMemory(int level) {
    }
}
