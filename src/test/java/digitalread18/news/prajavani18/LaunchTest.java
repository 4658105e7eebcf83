/*
 * Robolectric tests of the launch path. The splash screen shows the date and then starts the home
 * screen, whose list is checked row by row. Further cases cover a recreated home screen, a home
 * screen started without its lists, a site that is down, no network with and without an earlier
 * launch's cache, and a remote config that asks for an update.
 */
package digitalread18.news.prajavani18;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import static digitalread18.news.prajavani18.TestApp.dialog;
import static digitalread18.news.prajavani18.TestApp.launch;
import static digitalread18.news.prajavani18.TestApp.nextStarted;
import static digitalread18.news.prajavani18.TestApp.offline;
import static digitalread18.news.prajavani18.TestApp.siteDown;
import static digitalread18.news.prajavani18.TestApp.siteUp;
import static digitalread18.news.prajavani18.TestApp.siteWithout;
import static digitalread18.news.prajavani18.TestApp.start;
import static digitalread18.news.prajavani18.TestApp.text;
import static digitalread18.news.prajavani18.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The remote config path is saved when the test object is built and put back after each test,
     * because one test points it at a temporary file.
     */
    private final String remoteConfig = System.getProperty("remoteconfig.file");

    @Rule
    public final TestRule app = TestApp.app();

    @After
    public void tearDown() {
        System.setProperty("remoteconfig.file", remoteConfig);
    }

    @Test
    public void launchShowsTheDateAndListsTheFrontPage() {
        Splash splash = start(Splash.class, null);
        LocalDate today = LocalDate.now();
        // The expected text is the English day name, a comma and space, the day of the month, two
        // spaces, then the English month name.
        assertEquals(today.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + ", " + today.getDayOfMonth()
                        + "  " + today.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                text(splash.getWindow().getDecorView(), R.id.calender));

        MainActivity main = start(MainActivity.class, nextStarted(splash));
        ListView list = main.findViewById(R.id.listView2);
        ListAdapter rows = list.getAdapter();
        // The home list has 22 rows. The loop below checks that row 0 is view type 0, rows 6 and
        // 18 are the ad rows of type 2, and every other row is type 1.
        assertEquals(22, rows.getCount());
        assertEquals("Monsoon rains lash coastal districts", text(rows.getView(0, null, list), R.id.textView));
        assertEquals("State", text(rows.getView(0, null, list), R.id.textView_catageory));
        assertEquals("Metro line extension opens next month", text(rows.getView(1, null, list), R.id.text));
        // Row 7 is a trending row, so its label sits in text_cata.
        assertEquals("Trending", text(rows.getView(7, null, list), R.id.text_cata));
        assertEquals("Startup fair names its ten winners", text(rows.getView(21, null, list), R.id.text));
        for (int row = 0; row < rows.getCount(); row++) {
            assertEquals("row " + row, row == 0 ? 0 : row == 6 || row == 18 ? 2 : 1, rows.getItemViewType(row));
        }
    }

    @Test
    public void aFrontPageWithFewerTrendingImagesStillLists() throws Exception {
        // Even with the page served without its trending image wrapper, the home list must still
        // reach all 22 rows.
        siteWithout("www.prajavani.net", "pj-top-trending__img-wrapper");
        ListView list = launch().findViewById(R.id.listView2);
        assertEquals(22, list.getAdapter().getCount());
    }

    @Test
    public void aRecreatedHomeKeepsOneList() {
        // recreate() destroys and rebuilds the activity, and exactly one Fragment_Prajvani must be
        // left afterwards.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(start(Splash.class, null)))
                .setup().recreate().get();
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof Fragment_Prajvani).count());
    }

    @Test
    public void aHomeWithoutItsListsFetchesThePage() {
        // The intent carries only Notification_Int and none of the lists, so the test waits until
        // home has fetched the page and written Url_Pure into its cache.
        MainActivity main = start(MainActivity.class, new Intent().putExtra("Notification_Int", 0));
        // The home fragment is registered under the literal tag "null".
        Fragment_Prajvani home = (Fragment_Prajvani) main.getSupportFragmentManager().findFragmentByTag("null");
        Type strings = new TypeToken<String[]>() {
        }.getType();
        waitFor(() -> home.cacheManager.get("Url_Pure", String[].class, strings) != null);
        assertEquals("/home/lead-story-wrap-1", home.cacheManager.<String[]>get("Url_Pure", String[].class, strings)[0]);
    }

    @Test
    public void aPageThatCannotBeFetchedIsOfferedAgain() throws Exception {
        siteDown();
        Splash splash = start(Splash.class, null);
        // The fetch fails, so splash shows a retry dialog. The site is brought back before the
        // positive button is pressed, so the retry gets through and starts MainActivity.
        AlertDialog retry = dialog();
        assertEquals("No data downloaded", text(retry.getWindow().getDecorView(), android.R.id.message));

        siteUp();
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void offlineLaunchListsTheLastLaunchCache() {
        // A first online launch fills the cache, and the later offline launch must list the same
        // 22 rows from it.
        launch();
        offline();
        MainActivity main = start(MainActivity.class, nextStarted(start(Splash.class, null)));
        ListView list = main.findViewById(R.id.listView2);
        assertEquals(22, list.getAdapter().getCount());
        assertEquals("Metro line extension opens next month", text(list.getAdapter().getView(1, null, list), R.id.text));
    }

    @Test
    public void offlineWithNothingCachedAsksToRetryAndCancelCloses() {
        // With no network and an empty cache, the message differs from the site-down case, and the
        // negative button finishes splash.
        offline();
        Splash splash = start(Splash.class, null);
        AlertDialog retry = dialog();
        assertEquals("No internet connection", text(retry.getWindow().getDecorView(), android.R.id.message));
        retry.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(splash::isFinishing);
    }

    @Test
    public void aVersionCodeAbove16AsksForTheUpdate() throws Exception {
        // Version_Code 17 is above 16, so splash offers an update. Pressing it starts an
        // ACTION_VIEW intent for Play_Store_Url and finishes splash.
        File config = File.createTempFile("remote-config", ".properties");
        Files.write(config.toPath(), "Version_Code=17\nPlay_Store_Url=market://details?id=x\n".getBytes());
        System.setProperty("remoteconfig.file", config.getPath());
        Splash splash = start(Splash.class, null);
        AlertDialog update = dialog();
        assertEquals("Update", update.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = nextStarted(splash);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=x"), store.getData());
        assertTrue(splash.isFinishing());
    }
}
