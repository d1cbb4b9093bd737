// Stand-in for the MetaSec risk server: report logs the event and IDs under tag "MetaSec".
package com.bytedance.mobsec.metasec.ml;

import android.util.Log;

public class MSManager {
    final MSConfig c;

    MSManager(MSConfig c) {
        this.c = c;
    }

    public void setBDDeviceID(String deviceID) {
        c.deviceID = deviceID;
    }

    public void setInstallID(String installID) {
        c.installID = installID;
    }

    public void report(String event) {
        Log.i("MetaSec", event + " appId=" + c.appId + " did=" + c.deviceID + " iid=" + c.installID
                + " channel=" + c.channel + " session=" + c.sessionID);
    }
}
