/*
 * Runs a launch screen that asks for consent, loads remote config and bookstore data into MMKV,
 * and shows a splash ad before opening HomeActivity. initData reads a first-launch flag and starts
 * the config request; if consent is already stored it also starts the splash ad. The config
 * callback either preloads channels and recommendations or shows the consent dialog, whose confirm
 * button stores consent and starts the same preload. On the first launch, navigation comes from
 * goHomeActivity after preloading; on later launches it comes from the splash ad callbacks through
 * pushToMain. The other ad loaders reuse the adManager and adNative fields, and each stored ad is
 * cleared once it has been shown.
 */
package cc.pelvevia.novel.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.pelvevia.novel.Constants;
import cc.pelvevia.novel.R;
import cc.pelvevia.novel.bean.ConfigBean;
import cc.pelvevia.novel.bean.StackRoomChannelBean;
import cc.pelvevia.novel.common.MyActivity;
import cc.pelvevia.novel.http.HttpCallback;
import cc.pelvevia.novel.http.HttpClient;
import cc.pelvevia.novel.ui.activity.my.WebViewActivity;
import cc.pelvevia.novel.ui.dialog.MessageDialog;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.google.gson.Gson;
import com.jiusen.base.BaseDialog;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewSplashActivity extends MyActivity {
    @BindView(R.id.cover)
    ImageView cover;
    private FrameLayout mAdContainer;
    private TTNativeAd mTTNativeAd;
    /**
     * Stays "0" until initData reads the stored value; "0" marks a launch with no recorded earlier
     * run and decides whether goHomeActivity or the ad callbacks open the home screen.
     */
    String isFirstInitApp = "0";
    private TTAdNative adNative;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_new;
    }

    /**
     * Default MMKV store that the callbacks share: the Constants.isAgree consent flag plus the
     * "config", "channel" and "recommend" entries written below.
     */
    private MMKV mmkv = MMKV.defaultMMKV();

    @Override
    protected void initView() {

        cover.setImageResource(R.mipmap.bg_launcher);
    }

    @Override
    protected void initData() {
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Read before the "1" is written below, so the field describes this launch; the in-memory
        // value is not refreshed afterwards.
        isFirstInitApp = prefs.getString("isFirstInitApp", "0");
        getAppInfo();
        mSplashContainer = findViewById(R.id.containView);
        // With consent already given, the ad request runs alongside the config request rather than
        // after it.
        if (mmkv.decodeBool(Constants.isAgree, false)) {
            showAd();
        }
        // On a first launch the field keeps "0" for this whole session, while the next launch
        // reads "1" and relies on the ad path.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("isFirstInitApp", "1");
        editor.apply();
    }

    private void getAppInfo() {
        HttpClient.getInstance().post("common/appinit", "common/appinit").execute(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only the first element of info is parsed; an empty array would throw inside this
                // callback.
                ConfigBean config = new Gson().fromJson(info[0], ConfigBean.class);
                Constants.getInstance().setConfig(config);
                boolean isAgree = mmkv.decodeBool(Constants.isAgree, false);
                // Kept both in Constants for this process and in MMKV under "config".
                mmkv.encode("config", config);
                if (isAgree) {
                    preloading();
                } else {
                    // Cancelling the dialog only dismisses it, so tapping the cover image is the
                    // way to bring it back.
                    cover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showFirstDialog(config);
                        }
                    });
                    showFirstDialog(config);
                }

            }
        });

    }

    private void showFirstDialog(ConfigBean config) {
        // The two ClickableSpans below cover fixed character ranges of this text, [92,96) and
        // [99,103), so rewording the message changes which characters open each page.
        SpannableString spannableString = new SpannableString("    请你务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于：为了更好的向你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。\n" +
                "　你可阅读《用户协议》和《隐私政策》了解详细信息。如果你同意，请点击下面按钮开始接受我们的服务");
// 设置点击事件和颜色
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 点击后的逻辑，比如启动链接
                WebViewActivity.forward(getContext(), config.getUser_agreement(), "用户协议", false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Applied after super, so the link color chosen by the base span is replaced by
                // the app color while its other styling stays.
                ds.setColor(getColor(R.color.colorButtonDefault)); // 设置字体颜色
            }
        }, 92, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 点击后的逻辑，比如启动链接
                WebViewActivity.forward(getContext(), config.getUser_terms(), "隐私政策", false);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getColor(R.color.colorButtonDefault)); // 设置字体颜色
            }
        }, 99, 103, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        // Outside touches cannot close the dialog, so the user has to press one of its buttons.
        builder.setMessage(spannableString).setSpan(true).setCanceledOnTouchOutside(false).setListener(new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
                // Stored before any loading, so the next launch skips the dialog and initData goes
                // straight to showAd.
                mmkv.encode(Constants.isAgree, true);
                // A first launch leaves through goHomeActivity; a later one, through the ad.
                if (!isFirstInitApp.equals("0")) {
                    showAd();
                }
                // Runs in both cases; on a first launch its completion is what reaches
                // goHomeActivity and navigates.
                preloading();
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                // Leaves the activity on the cover image with consent still unset.
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 预加载书城栏目
     */
    private void preloading() {
        HttpClient.getInstance().get("bookstores/channel", "bookstores/channel").execute(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                try {
                    // Stored as a set, so duplicate entries collapse and their order is lost; the
                    // first raw element is parsed separately for the recommendation request.
                    Set<String> channels = new HashSet<>();
                    channels.addAll(Arrays.asList(info));
                    mmkv.encode("channel", channels);
                    Gson gson = new Gson();
                    StackRoomChannelBean channel = gson.fromJson(info[0], StackRoomChannelBean.class);
                    getRecommend(channel);
                } catch (Exception e) {
                    // Any failure here, such as malformed JSON or an empty info array, skips the
                    // recommendation request and goes home directly.
                    goHomeActivity();
                }
            }
        });
    }

    private void getRecommend(StackRoomChannelBean channel) {
        // Requests page 1 with 15 items for the first channel returned by preloading.
        HttpClient.getInstance().get("bookstores/channel_data", "bookstores/channel_data").params("channel_id", channel.getId()).params("page", 1).params("page_size", 15).execute(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Cached as the raw first JSON string under "recommend" before leaving.
                mmkv.encode("recommend", info[0]);
                goHomeActivity();
            }
        });
    }

    private void goHomeActivity() {
        // Only a first launch navigates here; otherwise this does nothing and a splash ad callback
        // must call pushToMain. Example: flag "0", recommendations saved, then HomeActivity starts
        // 2000 ms later and this activity finishes.
        if (isFirstInitApp.equals("0")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(HomeActivity.class);
                    finish();
                }
            }, 2000);
        }
    }

    private FrameLayout mSplashContainer;
    private TTAdManager adManager;

    /**
     * Every ad outcome leads here except a render success that delivers a null ad, which returns
     * without navigating.
     */
    void pushToMain() {
        startActivity(HomeActivity.class);
        finish();
    }

    void showAd() {
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics includes the system bars, so the requested size is the full physical
        // screen, for example 1080 by 2400.
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // 1. 获取 TTAdManager 实例
        adManager = TTAdSdk.getAdManager();
        // 2. 创建 TTAdNative 实例
        adNative = adManager.createAdNative(this);
        MediationSplashRequestInfo splashRequestInfo =
                new MediationSplashRequestInfo("pangle", "YOUR_PANGLE_SLOT_ID", "YOUR_PANGLE_APP_ID", "") {
                };
        // 3. 创建 AdSlot 广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID") // 广告代码位 ID
                .setImageAcceptedSize(width, height) // 期望的广告尺寸
                .setMediationAdSlot(new MediationAdSlot.Builder().setMediationSplashRequestInfo(splashRequestInfo).build())
                .build();

        // 4. 加载广告
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd splashAd) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.d("广告ad", csjAdError.getCode() + "  " + csjAdError.getMsg());
                pushToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                if (splashAd == null) {
                    return;
                }
                // If the container is missing or the activity is finishing, the ad is dropped and
                // the app moves on to the home screen.
                if (mSplashContainer != null && !isFinishing()) {
                    // Clearing first keeps a single ad view in the container.
                    mSplashContainer.removeAllViews();
                    // 展示广告
                    splashAd.showSplashView(mSplashContainer);
                    // 设置广告监听
                    splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdShow(CSJSplashAd ad) {
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                            // Any close type, whether skipped or finished, ends the splash.
                            pushToMain();
                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd ad) {

                        }
                    });
                } else {
                    pushToMain();
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError csjAdError) {
                // A render failure is treated like a load failure and moves on without showing
                // anything.
                pushToMain();
            }
        }, 2);
    }

    void showAlert() {
        // 获取 WindowManager
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // 创建一个浮动视图
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the layout root's XML size parameters, so the
        // WindowManager params below decide the size.
        View floatingView = inflater.inflate(R.layout.floating_text_view, null);

        // 设置 LayoutParams
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // With top-left gravity, x and y are offsets from that corner, so the view sits at the
        // left edge, 100 pixels down.
        params.gravity = Gravity.TOP | Gravity.LEFT;  // 位置调整
        params.x = 0;  // 初始 x 位置
        params.y = 100; // 初始 y 位置

        // 为浮动视图添加点击监听
        floatingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // 添加浮动视图到窗口
        windowManager.addView(floatingView, params);
    }

    // 添加广告
    void showSelfView() {
        // Each loader fetches the manager again and replaces the shared adNative field, so the
        // last loader called owns it.
        adManager = TTAdSdk.getAdManager();
        adNative = adManager.createAdNative(this);
        // Requests a 640 by 320 express ad with deep links allowed and the PRELOAD load type; the
        // load callbacks are empty, so results are discarded.
        AdSlot mAds = new AdSlot.Builder()
                .setCodeId("YOUR_EXPRESS_CODE_ID")//配信ID
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setImageAcceptedSize(640, 320)
                .build();
        adNative.loadNativeExpressAd(mAds, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    private TTRewardVideoAd mTTRewardVideoAd;

    /**
     * 展示全屏视频广告
     */
    private void showFullScreenVideoAd() {
        // The null check and the clearing afterwards mean each stored ad is shown at most once.
        if (mTTFullScreenVideoAd != null) {
            mTTFullScreenVideoAd.showFullScreenVideoAd(this);
            mTTFullScreenVideoAd = null;
        }
    }

    /**
     * Static, so it cannot touch activity state; every callback is empty, so showing the ad has no
     * effect on this screen.
     */
    private static void attachListener(TTRewardVideoAd rewardAd) {
        rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }


            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            }
        });
    }

    /**
     * 加载并展示激励视频广告
     */
    private void showInspireAd() {
        adManager = TTAdSdk.getAdManager();
        adNative = adManager.createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_CODE_ID") //广告位id
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Stored and given its listener here, and shown only later when the no-argument
                // cached callback fires.
                mTTRewardVideoAd = ad;
                attachListener(mTTRewardVideoAd);
            }

            @Override
            public void onRewardVideoCached() {
                // Only this overload triggers display; the overload that receives the ad does
                // nothing.
                showRewardVideoAd();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }
        });
    }

    private TTFullScreenVideoAd mTTFullScreenVideoAd;

    private void showRewardVideoAd() {
        // Cleared after showing, so a second call shows nothing until another load stores a new
        // ad.
        if (mTTRewardVideoAd != null) {
            mTTRewardVideoAd.showRewardVideoAd(this);
            mTTRewardVideoAd = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView field cover, which initView uses to set the launcher image.
        ButterKnife.bind(this);
    }

    private void displayNativeAd(TTNativeAd ad) {
    }
}
