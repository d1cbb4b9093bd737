// Stand-in for the device registration SDK's config: the stand-in has no server address or auto start.
package com.bytedance.applog;

public class InitConfig {
    final String appId;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setAutoStart(boolean autoStart) {
    }
}
