// Stand-in for the ad SDK (an ad service, not rebuilt): a splash ad, shown as a plain placeholder with a 跳过 button.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

public class CSJSplashAd {
    private SplashAdListener listener;

    public void showSplashView(ViewGroup container) {
        Context context = container.getContext();
        FrameLayout ad = new FrameLayout(context);
        ad.setBackgroundColor(0xFF37474F);
        Button skip = new Button(context);
        skip.setText("跳过");
        skip.setOnClickListener(v -> listener.onSplashAdClose(this, 1));
        ad.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        container.addView(ad, -1, -1);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);

        void onSplashAdClick(CSJSplashAd ad);
    }
}
