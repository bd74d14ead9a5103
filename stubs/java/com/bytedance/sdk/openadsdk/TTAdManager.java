// Stand-in for the ad SDK (an ad service, not rebuilt): the manager that makes ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /** The stand-in needs no permission */
    public void requestPermissionIfNecessary(Context context) {
    }
}
