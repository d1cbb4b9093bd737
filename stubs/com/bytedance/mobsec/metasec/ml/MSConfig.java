// Stand-in for the MetaSec risk SDK's config; no licence is checked.
package com.bytedance.mobsec.metasec.ml;

public class MSConfig {
    String appId, deviceID, installID, channel, sessionID;

    public static class Builder {
        final MSConfig c = new MSConfig();

        public Builder(String appId, String license) {
            c.appId = appId;
        }

        public Builder setBDDeviceID(String deviceID) {
            c.deviceID = deviceID;
            return this;
        }

        public Builder setClientType(int clientType) {
            return this;
        }

        public Builder setChannel(String channel) {
            c.channel = channel;
            return this;
        }

        public Builder setSecssionID(String sessionID) {
            c.sessionID = sessionID;
            return this;
        }

        public Builder setInstallID(String installID) {
            c.installID = installID;
            return this;
        }

        public MSConfig build() {
            return c;
        }
    }
}
