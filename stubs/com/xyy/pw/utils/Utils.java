// Stand-in for the popup window SDK's utilities: keeps the application context.
package com.xyy.pw.utils;

import android.content.Context;

public class Utils {
    public static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }
}
