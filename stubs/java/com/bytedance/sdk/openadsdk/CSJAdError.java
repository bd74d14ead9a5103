// Stand-in for the ad SDK (an ad service, not rebuilt): why an ad failed.
package com.bytedance.sdk.openadsdk;

public interface CSJAdError {
    int getCode();

    String getMsg();
}
