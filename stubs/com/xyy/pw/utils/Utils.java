// Stand-in for the popup window SDK's utilities: the stand-in needs nothing set up.
package com.xyy.pw.utils;

import android.content.Context;

public class Utils {
    public static void init(Context c) {
    }
}
