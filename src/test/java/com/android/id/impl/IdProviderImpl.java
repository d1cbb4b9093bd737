/*
 * Test double that gives no UDID and a fixed OAID, the value oaidReachesUnity expects to see
 * logged for Unity.
 */
package com.android.id.impl;

import android.content.Context;

/** The system ID provider of the Xiaomi device that the tests play. */
public class IdProviderImpl {
    public String getUDID(Context context) {
        return null;
    }

    public String getOAID(Context context) {
        return "oaid-of-this-device";
    }
}
