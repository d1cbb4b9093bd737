// Stand-in for the device registration SDK and its server: init gives the device and this install IDs
// kept in the app's SharedPreferences, loaded on the main looper after init returns, then told to observers.
package com.bytedance.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AppLog {
    static String did = "";
    static String iid = "";
    static final List<IDataObserver> observers = new ArrayList<>();

    public static void init(Context context, InitConfig config) {
        SharedPreferences prefs = context.getSharedPreferences("applog_" + config.appId, Context.MODE_PRIVATE);
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean isRegister = !prefs.contains("did");
            did = id(prefs, "did");
            iid = id(prefs, "iid");
            for (IDataObserver o : observers) {
                o.onIdLoaded(did, iid, "");
                o.onRemoteIdGet(isRegister, null, did, "", iid, null, null);
            }
        });
    }

    static String id(SharedPreferences prefs, String key) {
        if (!prefs.contains(key)) {
            prefs.edit().putString(key, UUID.randomUUID().toString()).apply();
        }
        return prefs.getString(key, "");
    }

    public static String getDid() {
        return did;
    }

    public static String getIid() {
        return iid;
    }

    public static void addDataObserver(IDataObserver observer) {
        observers.add(observer);
    }
}
