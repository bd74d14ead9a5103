/*
 * Sets up a test screen for ByteDance ads. When the view is initialised it logs the display size
 * in dp, then builds a preload full-screen video slot and requests that ad through the SDK's
 * asynchronous listener. bindAdListener wires an express ad's callbacks to toasts. When an express
 * ad renders, its view replaces whatever flContainer holds, and download-type ads also report
 * download progress as toasts. The activity owns curExpressAd and destroys it in onDestroy.
 */
package cc.pelvevia.novel.ad;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cc.pelvevia.novel.R;
import cc.pelvevia.novel.common.MyActivity;
import cc.pelvevia.novel.jsReader.utils.ScreenUtils;
import cc.pelvevia.novel.jsReader.utils.ToastUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class AdTestActivity extends MyActivity {
    public static String TAG = "AdTestActivity";

    /**
     * Host for a rendered express ad view; onRenderSuccess clears it before adding, so it holds at
     * most one ad view at a time.
     */
    @BindView(R.id.flContainer)
    FrameLayout flContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_test;
    }

    @Override
    protected void initData() {

    }

    private TTNativeExpressAd curExpressAd;

    @Override
    protected void initView() {
        // Raw pixel size of the default display; the dp conversions below feed only the log line.
        int w = getWindowManager().getDefaultDisplay().getWidth();
        int h = getWindowManager().getDefaultDisplay().getHeight();
        int dpW = ScreenUtils.pxToDp(w);
        int dpH = ScreenUtils.pxToDp(h);
        Log.e(TAG, "dpW: " + dpW + " ,dpH: " + dpH);
        // Screen width minus a 40dp margin, split into three equal columns; on a 1080px-wide
        // screen where 40dp is 120px, this gives (1080 - 120) / 3 = 320px.
        int adW = (w - ScreenUtils.dpToPx(40)) / 3;

        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // The native ad loader is created from this activity, so ad requests are tied to its
        // context.
        TTAdNative mTTAdNative = ttAdManager.createAdNative(this);

        //设置广告参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("959553835")//广告位id
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        //请求广告
        ttAdManager.requestPermissionIfNecessary(getContext());
        // Loading is asynchronous: results arrive through the listener below rather than as a
        // return value, and the slot asks for a preload rather than an immediate show.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    /**
     * onDownloadActive can be reported repeatedly during one download; this flag is never reset,
     * so the "downloading" toast appears at most once per activity instance.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Always attaches render and interaction callbacks, but adds download callbacks only for ads
     * whose interaction type is download.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                ToastUtils.show("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                ToastUtils.show("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                ToastUtils.show(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e(TAG, "width: " + width + " ,height: " + height);
                ToastUtils.show("渲染成功");
                flContainer.removeAllViews();
                flContainer.addView(view);
            }
        });
        // Ads that do not start an app download skip the download listener entirely.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                ToastUtils.show("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    ToastUtils.show("下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                ToastUtils.show("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                ToastUtils.show("下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                ToastUtils.show("安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                ToastUtils.show("点击安装");
            }
        });
    }


    /**
     * Calls the superclass first, then releases the held express ad if there is one; the null
     * check covers the case where none was set.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (curExpressAd != null) {
            curExpressAd.destroy();
        }
    }

}
