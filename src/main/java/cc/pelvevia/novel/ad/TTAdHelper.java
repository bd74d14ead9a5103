/*
 * Builds AdSlot requests for the reading-page, express, reward-video and banner placements, taking
 * each code ID from BuildConfig. All four methods configure and build the same static
 * AdSlot.Builder instance instead of creating a new one per call. The two int fields are public
 * status values for reward playback.
 */
package cc.pelvevia.novel.ad;

import cc.pelvevia.novel.BuildConfig;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.tencent.mmkv.MMKV;

public class TTAdHelper {
    public static AdSlot.Builder builder = new AdSlot.Builder();
    public static int STATE_UNPLAY = 0;
    /**
     * 视频播放成功
     */
    public static int STATE_REWARD = 1;

    /**
     * The reading-page slot asks for up to 3 ads, sized to the caller's dp width and height, with
     * 640x320 images.
     */
    public static AdSlot getReadAdSlot(float dpW, float dpH) {
        return builder.setCodeId(BuildConfig.AD_READ_CODEID)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(dpW, dpH)//期望模版渲染View的大小约束
                .setImageAcceptedSize(640, 320)//广告图片的width和height
                .build();
    }

    /**
     * This matches getReadAdSlot except for its code ID, which comes from AD_EXPRESS_CODEID.
     */
    public static AdSlot getNativeAdSlot(float dpW, float dpH) {
        return builder.setCodeId(BuildConfig.AD_EXPRESS_CODEID)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(dpW, dpH)//期望模版渲染View的大小约束
                .setImageAcceptedSize(640, 320)//广告图片的width和height
                .build();
    }

    /**
     * The express size is fixed at 500 by 500 rather than taken from dpW and dpH. amt becomes the
     * reward amount, and the user ID is read from the default MMKV store under "uid".
     */
    public static AdSlot getRewardAdSlot(float dpW, float dpH, int amt) {
        return builder.setCodeId(BuildConfig.AD_REWARD_CODEID)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setImageAcceptedSize(1080, 1920)//广告图片的width和height
                .setRewardName("书豆")
                .setRewardAmount(amt)   //奖励的数量
                .setUserID(MMKV.defaultMMKV().decodeString("uid"))//用户id,必传参数
                .setOrientation(1)//竖屏
                .setMediaExtra("media_extra") //用户透传的信息,可不传
                .build();
    }

    /**
     * A banner slot requests a single ad, sized to the given dp bounds.
     */
    public static AdSlot getBannerAdSlot(float dpW, float dpH) {
        return builder.setCodeId(BuildConfig.AD_BANNER_CODEID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(dpW, dpH)//期望模版渲染View的大小约束
                .setImageAcceptedSize(640, 320)//广告图片的width和height
                .build();
    }
}
