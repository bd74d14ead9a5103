/*
 * Launches the app's launcher activity against the local API server and reports what happened,
 * without asserting anything. It prints which activity was opened next, the message of any dialog
 * still showing, and how many toasts appeared.
 */
package cc.pelvevia.novel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import api.ApiServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's start on its host: the launcher activity against the API stand-in (README: run) */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(0, ApiServer.DATA);
        System.setProperty("novel.host", server.baseUrl);
        // The launcher activity is found through the package manager, using the package name of
        // BuildConfig.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.class.getPackage().getName());
        // The class named in the launch intent's component is loaded and built through create,
        // start and resume.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Each of the 50 rounds sleeps 60 ms of real time, so answers from the server's thread can
        // arrive. It then advances the main looper by 100 ms, which totals 5 s of scheduled time.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(60);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        // If no activity was started, the launcher's own name is printed instead.
        System.out.println("open: " + (next != null ? next.getComponent().getShortClassName() : activity.getLocalClassName()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // The cast expects the showing dialog to contain a TextView with the id message, as
            // the dialog_message layout has.
            System.out.println("dialog: " + ((TextView) dialog.findViewById(R.id.message)).getText());
        }
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("toasts: " + ShadowToast.shownToastCount() + ", the latest: " + ShadowToast.getTextOfLatestToast());
        }
        server.stop();
    }
}
