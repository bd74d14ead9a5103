/*
 * Drives the splash screen against the local API server. Each test launches the screen, waits
 * until the config is stored, and then works through the consent dialog, its agreement links, the
 * bookstore preload, the splash ad and the move to HomeActivity. State is read back through the
 * "mmkv" preferences file and MMKV's default instance. Navigation is checked with the next started
 * intent, and looper time is advanced to reach the delayed steps.
 */
package cc.pelvevia.novel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import api.ApiServer;

import cc.pelvevia.novel.Constants;
import cc.pelvevia.novel.R;
import cc.pelvevia.novel.ServerTestCase;
import cc.pelvevia.novel.ui.activity.my.WebViewActivity;

import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewSplashActivityTest extends ServerTestCase {

    /**
     * setupActivity runs create, start and resume. The config reply comes from another thread, so
     * runUntil pumps the main looper for up to 200 rounds of 20 ms. It returns once "config" is
     * stored, or when the rounds run out.
     */
    private Activity launch() throws InterruptedException {
        Activity splash = Robolectric.setupActivity(NewSplashActivity.class);
        runUntil(() -> stored().contains("config"));
        return splash;
    }

    /** What MMKV keeps */
    private static SharedPreferences stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    /**
     * This is the newest dialog Robolectric has recorded. After a cancel it can be a different
     * instance from the first one.
     */
    private static Dialog consent() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void launchShowsCoverAndKeepsConfig() throws Exception {
        Activity splash = launch();
        ImageView cover = splash.findViewById(R.id.cover);
        // The cover must have been created from the bg_launcher mipmap.
        assertEquals(R.mipmap.bg_launcher, shadowOf(cover.getDrawable()).getCreatedFromResId());
        assertTrue(stored().contains("config"));
    }

    @Test
    public void consentLinksOpenAgreementsAndOnlyConfirmSavesIt() throws Exception {
        Activity splash = launch();
        TextView message = consent().findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        // The first two spans are expected to cover the two agreement titles, in that order.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("用户协议", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("隐私政策", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // Clicking the first link starts WebViewActivity. Its intent is then built into a real
        // activity to check the title and the URL, which is the host followed by
        // pages/user_agreement.
        links[0].onClick(message);
        Intent web = shadowOf(splash).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("用户协议", page.getTitle());
        assertEquals(server.baseUrl + "pages/user_agreement",
                shadowOf(page.<android.webkit.WebView>findViewById(R.id.webView)).getLastLoadedUrl());

        // Cancel must close the dialog without storing consent.
        Dialog first = consent();
        first.findViewById(R.id.cancel).performClick();
        assertFalse(first.isShowing());
        assertFalse(MMKV.defaultMMKV().decodeBool(Constants.isAgree, false));
        // Tapping the cover afterwards must show a new consent dialog, not bring back the closed
        // one.
        splash.findViewById(R.id.cover).performClick();
        assertTrue(consent() != first && consent().isShowing());
        consent().findViewById(R.id.confirm).performClick();
        // Only the confirm button stores isAgree as true.
        assertTrue(MMKV.defaultMMKV().decodeBool(Constants.isAgree, false));
        // Lets the preload finish, so that no answer reaches the next test
        runUntil(() -> stored().contains("recommend"));
    }

    /**
     * On a first launch, confirming consent loads the channels and recommendations. HomeActivity
     * opens 2 s later, exactly once, and the ad container stays empty throughout.
     */
    @Test
    public void agreeingPreloadsBookstoreThenOpensHomeOnceWithNoAd() throws Exception {
        Activity splash = launch();
        ViewGroup ads = splash.findViewById(R.id.containView);
        // No ad is placed before consent is given.
        assertEquals(0, ads.getChildCount());
        consent().findViewById(R.id.confirm).performClick();
        runUntil(() -> stored().contains("recommend"));
        assertEquals(0, ads.getChildCount());
        // The server's data is expected to yield 3 stored channels and 15 recommended books.
        assertEquals(3, stored().getStringSet("channel", null).size());
        assertEquals(15, JsonParser.parseString(MMKV.defaultMMKV().decodeString("recommend")).getAsJsonArray().size());
        // Right after the preload nothing has opened yet. Home must wait for the 2 s delay.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A further 3 s must start no second activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void noChannelsStillGoesHome() throws Exception {
        // The server from startServer is replaced by one that serves empty channel and book lists.
        // novel.host is reset so the app reaches the new server.
        server.stop();
        Path empty = Files.createTempFile("api", ".json");
        Files.writeString(empty, "{\"channels\": [], \"books\": [], \"pages\": {}}");
        server = new ApiServer(0, empty);
        System.setProperty("novel.host", server.baseUrl);
        Activity splash = launch();
        consent().findViewById(R.id.confirm).performClick();
        // The channel key is still written when the channel list is empty.
        runUntil(() -> stored().contains("channel"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With no channel, recommendations are never stored, yet home still opens after 2 s.
        assertFalse(stored().contains("recommend"));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchShowsSplashAdAndItsSkipGoesHome() throws Exception {
        // isFirstInitApp set to "1" in MyPrefs marks a later launch. With isAgree already true, no
        // consent dialog may appear.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("isFirstInitApp", "1").commit();
        MMKV.defaultMMKV().encode(Constants.isAgree, true);
        Activity splash = launch();
        runUntil(() -> stored().contains("recommend"));
        // Even after 3 s nothing opens, because the shown splash ad holds the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The first child of containView is the splash ad's view. Its first child is the 跳过
        // button, and clicking it closes the ad and opens home.
        ViewGroup ad = (ViewGroup) ((ViewGroup) splash.findViewById(R.id.containView)).getChildAt(0);
        ad.getChildAt(0).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchWithoutConsentShowsAdOnlyOnceAgreed() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("isFirstInitApp", "1").commit();
        Activity splash = launch();
        ViewGroup ads = splash.findViewById(R.id.containView);
        // On a later launch without consent, no ad is shown until confirm is pressed.
        assertEquals(0, ads.getChildCount());
        consent().findViewById(R.id.confirm).performClick();
        // Idling runs the posted splash ad load, so its view is already in place before the skip
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) ads.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        runUntil(() -> stored().contains("recommend"));
    }
}
