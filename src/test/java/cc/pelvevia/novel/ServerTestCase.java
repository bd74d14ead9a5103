package cc.pelvevia.novel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import api.ApiServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

/** Starts the API stand-in for each test and points the app at it */
public abstract class ServerTestCase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0, ApiServer.DATA);
        System.setProperty("novel.host", server.baseUrl);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done, as the server's answers arrive on another thread */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
