// Stand-in for the security-device SDK: init makes this device a session token; null before init.
package net.security.device.api;

import android.content.Context;

import java.util.UUID;

public class SecurityDevice {
    static final SecurityDevice instance = new SecurityDevice();
    final Session s = new Session();

    public static class Session {
        public String session;
    }

    public static SecurityDevice getInstance() {
        return instance;
    }

    public void init(Context context, String appKey) {
        s.session = UUID.randomUUID().toString();
    }

    public Session getSession() {
        return s;
    }
}
