/*
 * Robolectric tests that follow a reader from the home list into the article pager, the
 * related-article screen and the share menu. A test launches the app, taps a home row to get the
 * Intent it started, starts the target activity with that Intent, and picks a pager page by the
 * tag the pager gives its fragments. waitFor then idles the main looper until background fetches
 * fill that page's views. The rule starts the local site server before each test and waits for
 * background work to finish after it. siteDown makes later opens depend on what the first open
 * cached.
 */
package digitalread18.news.prajavani18;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static digitalread18.news.prajavani18.TestApp.launch;
import static digitalread18.news.prajavani18.TestApp.nextStarted;
import static digitalread18.news.prajavani18.TestApp.offline;
import static digitalread18.news.prajavani18.TestApp.siteDown;
import static digitalread18.news.prajavani18.TestApp.start;
import static digitalread18.news.prajavani18.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoryTest {
    private static final String ARTICLE = "https://www.prajavani.net/news/story-";

    @Rule
    public final TestRule app = TestApp.app();

    /** Taps a row of a list and gives the intent that the tap started, or null. */
    static Intent tap(AppCompatActivity activity, ListView list, int row) {
        // getView with a null convertView builds a fresh row to pass as the clicked view; the row
        // index serves as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // Idling runs the click handler, so any startActivity it makes is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent is consumed here; null means the tap opened nothing, which the tests
        // use for ad and header rows.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent tapHome(MainActivity main, int row) {
        return tap(main, (ListView) main.findViewById(R.id.listView2), row);
    }

    /** The article page at position of a pager screen, once its fields are filled. */
    static <T extends Fragment> T page(AppCompatActivity activity, int pager, int position) {
        // The tag has the form "android:switcher:" + container id + ":" + position; polling lets
        // the pager add the page before it is looked up.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + position) != null);
        @SuppressWarnings("unchecked")
        T page = (T) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + position);
        return page;
    }

    static DetailnewsFragment article(Intent open) {
        Prajavanidetailnews detail = start(Prajavanidetailnews.class, open);
        // The pager opens at the tapped story, so that position's page is the one returned; a
        // missing extra gives -1.
        return page(detail, R.id.container, open.getIntExtra("position", -1));
    }

    /** The inline image, 160 x 120 on the site, keeps its shape at the text's width. */
    static void assertShapeKept(ImageSpan image) {
        Rect bounds = image.getDrawable().getBounds();
        // Cross-multiplying avoids rounding from integer division: a width of 320 needs a height
        // of 240, since 320 * 120 = 240 * 160.
        assertEquals(bounds.width() * 120, bounds.height() * 160);
    }

    @Test
    public void homeRowsOpenTheirStoryPastTheAdRows() {
        MainActivity main = launch();
        // Pairs of {list row, story index}; the offset grows by one past each ad row, so with row
        // 6 an ad, row 7 opens story 6.
        int[][] rowToStory = {{0, 0}, {5, 5}, {7, 6}, {17, 16}, {19, 17}, {21, 19}};
        for (int[] pair : rowToStory) {
            Intent open = tapHome(main, pair[0]);
            assertEquals(Prajavanidetailnews.class.getName(), open.getComponent().getClassName());
            assertEquals("row " + pair[0], pair[1], open.getIntExtra("position", -1));
            // The url array holds every story's path, and story n sits at "/news/story-(n+1)",
            // e.g. story 5 at "/news/story-6".
            assertEquals("/news/story-" + (pair[1] + 1), open.getStringArrayExtra("url")[pair[1]]);
        }
        // Rows 6 and 18 are ad rows and start no activity.
        assertNull(tapHome(main, 6));
        assertNull(tapHome(main, 18));
    }

    @Test
    public void anArticleShowsItsFieldsAndASecondOpenReadsTheCache() {
        Intent open = tapHome(launch(), 0);
        DetailnewsFragment article = article(open);
        // The fields are filled by a background fetch, so the checks wait until the published line
        // has text.
        waitFor(() -> article.text.length() > 0);
        assertEquals("Monsoon rains lash coastal districts", article.headline.getText().toString());
        assertEquals("Published 17 December 2026, 08:01 IST", article.text.getText().toString());
        assertEquals("Updated 17 December 2026, 10:01 IST", article.Update.getText().toString());
        assertEquals("Staff Reporter 1", article.Reporter.getText().toString());
        assertEquals("Photo for story 1", article.imagetext.getText().toString());
        assertEquals("Advertise with us", article.Ads.getText().toString());
        assertEquals(View.VISIBLE, article.webView.getVisibility());
        Spanned body = (Spanned) article.textView.getText();
        assertTrue(body.toString().contains("Story 1: monsoon rains lash coastal districts"));
        // The body's first link points to the next story's page.
        assertEquals(ARTICLE + "2", body.getSpans(0, body.length(), URLSpan.class)[0].getURL());
        ImageSpan image = body.getSpans(0, body.length(), ImageSpan.class)[0];
        // The shape check runs only after the inline image's drawable level reaches 1.
        waitFor(() -> image.getDrawable().getLevel() == 1);
        assertShapeKept(image);
        // One header row plus three related stories.
        assertEquals(1 + 3, article.listView.getCount());

        // From here every page answers 404, so the second open must be filled from what the first
        // open cached.
        siteDown();
        DetailnewsFragment cached = article(open);
        assertEquals("Published 17 December 2026, 08:01 IST", cached.text.getText().toString());
        assertEquals(1 + 3, cached.listView.getCount());
        assertEquals(View.VISIBLE, cached.webView.getVisibility());
    }

    @Test
    public void anArticleOpensWithoutTheHouseAdWhenRemoteConfigWasDown() {
        // The old value is kept so the finally block can put it back, as the property is JVM-wide.
        String remoteConfig = System.getProperty("remoteconfig.file");
        // With no file at this path the remote config fetch fails, so no values are activated.
        System.setProperty("remoteconfig.file", "target/no-remote-config.properties");
        try {
            DetailnewsFragment article = article(tapHome(launch(), 0));
            // The wait is on the reporter field, the last one checked below.
            waitFor(() -> article.Reporter.length() > 0);
            assertEquals("Monsoon rains lash coastal districts", article.headline.getText().toString());
            assertEquals("Published 17 December 2026, 08:01 IST", article.text.getText().toString());
            assertEquals("Updated 17 December 2026, 10:01 IST", article.Update.getText().toString());
            assertEquals("Staff Reporter 1", article.Reporter.getText().toString());
            assertTrue(article.textView.getText().toString().contains("Story 1:"));
            assertEquals(View.GONE, article.Ads.getVisibility());
        } finally {
            System.setProperty("remoteconfig.file", remoteConfig);
        }
    }

    @Test
    public void swipingShowsTheNeighbourArticle() {
        Intent open = tapHome(launch(), 2);
        Prajavanidetailnews detail = start(Prajavanidetailnews.class, open);
        ((ViewPager) detail.findViewById(R.id.container)).setCurrentItem(3);
        DetailnewsFragment next = page(detail, R.id.container, 3);
        waitFor(() -> next.Reporter.length() > 0);
        assertEquals("State budget session to begin on Monday", next.headline.getText().toString());
        assertEquals("Staff Reporter 4", next.Reporter.getText().toString());
    }

    @Test
    public void anArticleThatCannotBeReadSaysWhy() {
        MainActivity main = launch();
        // The toast count keeps growing across the test, so a baseline is taken first.
        int shown = ShadowToast.shownToastCount();
        Intent open = tapHome(main, 3);
        // The site goes down after the tap but before the article opens, so the page fetches fail.
        siteDown();
        article(open);
        // The pager builds pages 2, 3 and 4, and each fetches its own article.
        waitFor(() -> ShadowToast.shownToastCount() == shown + 3);
        assertEquals("Please try letter", ShadowToast.getTextOfLatestToast());

        // With no active network the app reports no connection rather than a site error.
        offline();
        article(tapHome(main, 4));
        // Row 4 opens story 4, and pages 3, 4 and 5 each add one toast, reaching baseline + 6.
        waitFor(() -> ShadowToast.shownToastCount() == shown + 6);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheHeadlineAndAddress() {
        Intent open = tapHome(launch(), 1);
        Prajavanidetailnews detail = start(Prajavanidetailnews.class, open);
        page(detail, R.id.container, 1);
        // Item id 1 is the share action; the started intent is a chooser that wraps the send
        // intent in EXTRA_INTENT.
        shadowOf(detail).clickMenuItem(1);
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Row 1 opens story 1, whose address ends "story-2", after its headline and a newline.
        assertEquals("Metro line extension opens next month\n" + ARTICLE + "2", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aRelatedRowOpensItsArticleAndTheHeaderNothing() {
        Prajavanidetailnews detail = start(Prajavanidetailnews.class, tapHome(launch(), 0));
        DetailnewsFragment article = page(detail, R.id.container, 0);
        waitFor(() -> article.listView.getCount() == 4);
        // Row 0 is the header, so tapping it starts nothing.
        assertNull(tap(detail, article.listView, 0));
        // List row 2 is the second related story and opens the related screen at position 1.
        Intent related = tap(detail, article.listView, 2);
        assertEquals(AroDEtailnews_activity.class.getName(), related.getComponent().getClassName());
        assertEquals(1, related.getIntExtra("position", -1));

        AroDEtailnews_activity more = start(AroDEtailnews_activity.class, related);
        // The related screen's pager uses the containers id, not container.
        AroDetailnews_Fragment page = page(more, R.id.containers, 1);
        waitFor(() -> page.Reporter.length() > 0);
        assertEquals("Farmers get new crop insurance deadline", page.headline.getText().toString());
        assertEquals("Published 17 December 2026, 08:03 IST", page.text.getText().toString());
        assertEquals("Staff Reporter 3", page.Reporter.getText().toString());
        Spanned body = (Spanned) page.textView.getText();
        assertTrue(body.toString().contains("Story 3:"));
        waitFor(() -> body.getSpans(0, body.length(), ImageSpan.class)[0].getDrawable().getLevel() == 1);
        assertShapeKept(body.getSpans(0, body.length(), ImageSpan.class)[0]);
        shadowOf(more).clickMenuItem(1);
        Intent send = shadowOf(more).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Related position 1 is story 3, so the shared address ends "story-3".
        assertEquals("Farmers get new crop insurance deadline\n" + ARTICLE + "3", send.getStringExtra(Intent.EXTRA_TEXT));

        siteDown();
        // A fresh activity with the site down must show what the earlier open cached.
        AroDetailnews_Fragment cached = page(start(AroDEtailnews_activity.class, related), R.id.containers, 1);
        assertEquals("Staff Reporter 3", cached.Reporter.getText().toString());
    }

    @Test
    public void aRelatedArticleOpensWhenItsCacheCannotBeOpened() throws Exception {
        // A file stands where the cache folder goes.
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "1.0.15").createNewFile());
        // Only one url and headline, and no position extra, so the article is expected on page 0.
        Intent related = new Intent().putExtra("url", new String[] {"/news/story-3"})
                .putExtra("headline", new String[] {"Farmers get new crop insurance deadline"});
        AroDetailnews_Fragment page = page(start(AroDEtailnews_activity.class, related), R.id.containers, 0);
        waitFor(() -> page.Reporter.length() > 0);
        assertEquals("Farmers get new crop insurance deadline", page.headline.getText().toString());
        assertEquals("Staff Reporter 3", page.Reporter.getText().toString());
    }
}
