/*
 * Tests the account removal screen against the local API server. The screen shows the stored
 * mobile number masked. Requesting a code starts a 60 s countdown, and the server records the code
 * it sends. Submitting that code clears the stored number and token, shows a toast and opens
 * HomeActivity 2 s later.
 */
package cc.pelvevia.novel.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cc.pelvevia.novel.R;
import cc.pelvevia.novel.ServerTestCase;
import cc.pelvevia.novel.ui.activity.HomeActivity;
import cc.pelvevia.novel.utils.SpUtil;

import com.tencent.mmkv.MMKV;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoveActivityTest extends ServerTestCase {
    private Activity screen;

    /**
     * The mobile number and token are stored before the screen is built, because it reads them
     * when it is created.
     */
    @Before
    public void open() {
        SpUtil.getInstance().setStringValue("mobile", "13812345678");
        MMKV.defaultMMKV().encode("token", "t0k3n");
        screen = Robolectric.setupActivity(RemoveActivity.class);
    }

    /** ButterKnife's click debounce is re-armed on the main looper */
    @After
    public void rearmClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Enters the code and presses the remove button, which reads the code at that moment.
     */
    private void submit(String code) {
        screen.<EditText>findViewById(R.id.et_code).setText(code);
        screen.findViewById(R.id.btn_remove).performClick();
    }

    @Test
    public void codeSentThenAccountRemovedAndHomeOpens() throws Exception {
        // The first 3 and last 4 digits are kept: 13812345678 shows as 138****5678.
        assertEquals("138****5678", screen.<TextView>findViewById(R.id.phonenum).getText().toString());
        TextView countdown = screen.findViewById(R.id.cv_countdown);
        // The click disables the button at once. The countdown text is checked only after the
        // server has recorded a code for this number.
        countdown.performClick();
        assertFalse(countdown.isEnabled());
        runUntil(() -> server.codes.containsKey("13812345678"));
        assertEquals("60 秒", countdown.getText().toString());
        // After 61 s of looper time the countdown has ended. The button is enabled again and shows
        // its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(countdown.isEnabled());
        assertEquals("获取验证码", countdown.getText().toString());

        // The code is read back from what the server recorded as sent.
        submit(server.codes.get("13812345678"));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // Removal leaves both the mobile number and the token reading as the empty string.
        assertEquals("", SpUtil.getInstance().getStringValue("mobile"));
        assertEquals("", MMKV.defaultMMKV().decodeString("token"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // HomeActivity must be told where the user came from through the source extra.
        assertEquals("RemoveActivity", home.getStringExtra("source"));
    }

    @Test
    public void shortCodeIsRefused() {
        // The five-digit code 12345 is refused with a toast. The stored number is left as it was,
        // and no activity opens even after 2 s.
        submit("12345");
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
        assertEquals("13812345678", SpUtil.getInstance().getStringValue("mobile"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
