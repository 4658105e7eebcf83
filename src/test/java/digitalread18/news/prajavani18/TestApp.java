package digitalread18.news.prajavani18;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import standin.SiteServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the site stand-in, the app's background work, and the launch. */
final class TestApp {
    private TestApp() {
    }

    /** The site stand-in serving the sample pages. */
    static void siteUp() throws Exception {
        SiteServer.start();
        System.clearProperty("standin.site");
    }

    /** Every page of the site answers 404 until siteUp. */
    static void siteDown() {
        System.setProperty("standin.site", "target/no-site");
    }

    /** The site as host's front page without its first line that holds marker; nothing else. */
    static void siteWithout(String host, String marker) throws IOException {
        List<String> lines = Files.readAllLines(Paths.get("stubs/site", host, "index.html"));
        lines.remove(lines.stream().filter(line -> line.contains(marker)).findFirst().get());
        Path page = Paths.get("target/without", host, host, "index.html");
        Files.createDirectories(page.getParent());
        Files.write(page, lines);
        System.setProperty("standin.site", "target/without/" + host);
    }

    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper, and lets the background tasks run, until done is true. */
    static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** For each test: the site stand-in up before it, and its background work settled after it. */
    static TestRule app() {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                siteUp();
            }

            @Override
            protected void after() {
                settle();
            }
        };
    }

    /**
     * Lets the background tasks that a test started finish, and their results land, before the
     * test ends; a result landing in the next test would touch views of an app that is gone.
     */
    private static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The next activity that activity starts, waited for. */
    static Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches Splash and opens the MainActivity that it starts. */
    static MainActivity launch() {
        return start(MainActivity.class, nextStarted(start(Splash.class, null)));
    }

    static AlertDialog dialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
