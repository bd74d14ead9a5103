package cc.pelvevia.novel.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cc.pelvevia.novel.BuildConfig;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Checks that the ad test screen logs its size in dp, and that TTAdHelper puts the build's code
 * ids, the reward amount and the stored uid into the ad slots it builds.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void adTestScreenLogsScreenSizeInDp() {
        Robolectric.setupActivity(AdTestActivity.class);
        assertTrue(ShadowLog.getLogsForTag(AdTestActivity.TAG).stream()
                .anyMatch(log -> log.msg.equals("dpW: 360 ,dpH: 640")));
    }

    @Test
    public void slotsCarryCodeIdsAndRewardCarriesAmountAndUid() {
        // The uid is written to MMKV's default instance first, because the reward and banner slots
        // are expected to carry it as their user id.
        MMKV.defaultMMKV().encode("uid", "10086");
        assertEquals(BuildConfig.AD_READ_CODEID, TTAdHelper.getReadAdSlot(300, 200).getCodeId());
        assertEquals(BuildConfig.AD_EXPRESS_CODEID, TTAdHelper.getNativeAdSlot(300, 200).getCodeId());
        AdSlot reward = TTAdHelper.getRewardAdSlot(300, 200, 20);
        assertEquals(BuildConfig.AD_REWARD_CODEID, reward.getCodeId());
        // The third argument to getRewardAdSlot is the amount the slot must carry.
        assertEquals(20, reward.getRewardAmount());
        assertEquals("10086", reward.getUserID());
        AdSlot banner = TTAdHelper.getBannerAdSlot(300, 200);
        assertEquals(BuildConfig.AD_BANNER_CODEID, banner.getCodeId());
        assertEquals("10086", banner.getUserID());
    }
}
