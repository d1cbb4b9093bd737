// Stand-in for the device registration SDK's observer of loaded IDs and remote config.
package com.bytedance.applog;

import org.json.JSONObject;

public interface IDataObserver {
    void onIdLoaded(String deviceID, String installID, String ssID);

    void onRemoteIdGet(boolean isRegister, String oUserId, String deviceID, String ssID, String installID, String streamUrl, String oneLink);

    void onRemoteConfigGet(boolean isConfigUpdated, JSONObject oldConfig);

    void onAbVidsChange(String vids, String extraVids);

    void onRemoteAbConfigGet(boolean isAbSdkVersionUpdated, JSONObject oldABConfig);
}
