// Stand-in for the ad SDK (an ad service, not rebuilt): a native ad.
package com.bytedance.sdk.openadsdk;

public interface TTNativeAd {
}
