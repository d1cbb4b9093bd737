// Stand-in for the MetaSec risk SDK's entry: one manager per appId.
package com.bytedance.mobsec.metasec.ml;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MSManagerUtils {
    static final Map<String, MSManager> managers = new HashMap<>();

    public static void init(Context context, MSConfig config) {
        managers.put(config.appId, new MSManager(config));
    }

    public static MSManager get(String appId) {
        return managers.get(appId);
    }
}
