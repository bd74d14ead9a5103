// Stand-in for the ad SDK (an ad service, not rebuilt): its entry point.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
