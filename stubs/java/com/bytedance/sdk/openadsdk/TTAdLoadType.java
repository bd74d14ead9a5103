// Stand-in for the ad SDK (an ad service, not rebuilt): how an ad is loaded.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD, PRELOAD
}
