// Stand-in for the ad SDK (an ad service, not rebuilt): a full-screen video ad (its loads answer "no ad").
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
    void showFullScreenVideoAd(Activity activity);
}
