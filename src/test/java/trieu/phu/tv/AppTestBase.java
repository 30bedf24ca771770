package trieu.phu.tv;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts MainActivity under Robolectric, whose media player needs to be told each sound's length.
 * HTTP goes through a closed loopback proxy, so the fallback hosts that the code names are never
 * looked up; a test may serve its own files on loopback, each answer being its path unless given.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MainActivity activity;
    protected HttpServer server;
    protected final Map<String, String> served = new HashMap<>();

    @Before
    public void hostSettings() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
    }

    @After
    public void clearSettings() {
        for (String key : new String[]{"http.proxyHost", "http.proxyPort", "domain_key", "link_blog_gsx", "storage_bucket"}) {
            System.clearProperty(key);
        }
        if (server != null) {
            server.stop(0);
        }
    }

    /** Starts a loopback server and returns its address. */
    protected String serve() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String uri = exchange.getRequestURI().toString();
            byte[] body = served.getOrDefault(uri, uri).getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    protected static android.content.SharedPreferences.Editor prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("trieuphu", 0).edit();
    }

    /** Starts the app and waits until its question bank has loaded. */
    protected MainActivity start(Intent intent) {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        await(() -> activity.playButton.isEnabled());
        return activity;
    }

    /** Lets worker threads and the main looper run until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle(0);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a view of the latest dialog. */
    protected static void click(int id) {
        dialog().findViewById(id).performClick();
        idle(0);
    }

    protected void answerRight() {
        activity.answerViews[activity.currentQuestion.T - 1].performClick();
        idle(0);
    }
}
