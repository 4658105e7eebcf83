/*
 * Tests of the section screens opened from the home drawer, and of pull-to-refresh on sections and
 * on home. They check the drawer's size and titles, a section's rows, the intent an article tap
 * sends, the back button closing the drawer before the activity, offline reads from the cache, the
 * toasts for a missing page, and what a refresh keeps when the page is down or lacks a story. The
 * entry helper is also used by other test classes.
 */
package digitalread18.news.prajavani18;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static digitalread18.news.prajavani18.StoryTest.tap;
import static digitalread18.news.prajavani18.TestApp.launch;
import static digitalread18.news.prajavani18.TestApp.nextStarted;
import static digitalread18.news.prajavani18.TestApp.offline;
import static digitalread18.news.prajavani18.TestApp.siteDown;
import static digitalread18.news.prajavani18.TestApp.siteWithout;
import static digitalread18.news.prajavani18.TestApp.start;
import static digitalread18.news.prajavani18.TestApp.text;
import static digitalread18.news.prajavani18.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SectionTest {
    @Rule
    public final TestRule app = TestApp.app();

    /** Opens the drawer of the home screen and taps the entry; gives the intent it started. */
    static Intent entry(MainActivity main, int id) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        // The tap goes through the drawer menu itself. The returned intent is the one the section
        // screen is then started with.
        return nextStarted(main);
    }

    /**
     * A section sets its adapter only some time after it starts, so this waits for one before
     * handing the list back.
     */
    static ListView rows(Prajavani_activity section) {
        ListView list = section.findViewById(R.id.listView3);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void aDrawerEntryOpensItsTitledSectionAndBackClosesTheDrawerFirst() {
        MainActivity main = launch();
        Prajavani_activity section = start(Prajavani_activity.class, entry(main, R.id.state));
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // The drawer menu holds 53 entries, and the section's action bar title must equal the
        // title of the tapped entry.
        assertEquals(53, drawer.getMenu().size());
        assertEquals(drawer.getMenu().findItem(R.id.state).getTitle(), section.getSupportActionBar().getTitle());

        ListView list = rows(section);
        ListAdapter rows = list.getAdapter();
        assertEquals(22, rows.getCount());
        assertEquals("Monsoon rains lash coastal districts", text(rows.getView(0, null, list), R.id.textView));
        assertEquals("Film festival announces its opening film", text(rows.getView(19, null, list), R.id.text));
        assertEquals("Trending", text(rows.getView(19, null, list), R.id.text_cata));
        // Two ad rows, at 6 and 18, come before row 19. So row 19 is article 17: the tap sends
        // position 17, and index 17 of the url array is story 18.
        assertEquals(2, rows.getItemViewType(18));
        Intent open = tap(section, list, 19);
        assertEquals(17, open.getIntExtra("position", -1));
        assertEquals("/news/story-18", open.getStringArrayExtra("url")[17]);

        // The drawer is opened without animation, and the first back press must only close it.
        DrawerLayout drawerLayout = main.findViewById(R.id.drawer_layout);
        drawerLayout.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // Frames of the drawer's closing animation.
        for (int frame = 0; frame < 30; frame++) {
            // Thirty frames of 20 ms give 600 ms of looper time. computeScroll steps the drawer's
            // scroller once per frame so the close can finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawerLayout.computeScroll();
        }
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        // Once the drawer is shut, the second back press finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void offlineASectionListsItsCache() {
        Intent state = entry(launch(), R.id.state);
        rows(start(Prajavani_activity.class, state));
        offline();
        // Offline, the same intent reads the section from the cache the online visit wrote. The
        // adapter is already set, so no wait is needed.
        Prajavani_activity cached = start(Prajavani_activity.class, state);
        ListView list = cached.findViewById(R.id.listView3);
        assertEquals(22, list.getAdapter().getCount());
        assertEquals("/news/story-18", tap(cached, list, 19).getStringArrayExtra("url")[17]);
    }

    @Test
    public void aSectionWithoutItsPageSaysSoOnlineAndOffline() {
        // For the cricket entry, the online attempt ends in a "please try letter" toast, and the
        // offline one ends in the no-connection toast.
        Intent cricket = entry(launch(), R.id.cricket);
        start(Prajavani_activity.class, cricket);
        waitFor(() -> "please try letter".equals(ShadowToast.getTextOfLatestToast()));
        offline();
        start(Prajavani_activity.class, cricket);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshingASectionRebuildsItsList() {
        Prajavani_activity section = start(Prajavani_activity.class, entry(launch(), R.id.state));
        ListAdapter first = rows(section).getAdapter();
        SwipeRefreshLayout swipe = section.findViewById(R.id.ananda_layout);
        // The spinner is set on and onRefresh is called directly, as a swipe would do. A
        // successful refresh must stop the spinner and set a new adapter object that still has 22
        // rows.
        swipe.setRefreshing(true);
        section.onRefresh();
        assertEquals("Refreshing", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !swipe.isRefreshing());
        assertTrue(rows(section).getAdapter() != first);
        assertEquals(22, rows(section).getAdapter().getCount());

        // With the site down, refreshing shows the retry toast and keeps the old 22 rows instead
        // of clearing the list.
        siteDown();
        swipe.setRefreshing(true);
        section.onRefresh();
        waitFor(() -> "please try letter".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(22, rows(section).getAdapter().getCount());
    }

    @Test
    public void refreshingHomeCachesItsPageForTheNextOfflineLaunch() {
        MainActivity main = launch();
        // Home is looked up under the literal tag "null".
        Fragment_Prajvani home = (Fragment_Prajvani) main.getSupportFragmentManager().findFragmentByTag("null");
        home.swipeRefreshLayout.setRefreshing(true);
        home.onRefresh();
        assertEquals("Refreshing", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !home.swipeRefreshLayout.isRefreshing());

        offline();
        // The offline splash puts home's cached lists into the intent it starts, so the first
        // story address proves the refresh was written to the cache.
        Intent cached = nextStarted(start(Splash.class, null));
        assertEquals("/home/lead-story-wrap-1", cached.getStringArrayExtra("Url_Pure")[0]);
        ListView list = start(MainActivity.class, cached).findViewById(R.id.listView2);
        assertEquals(22, list.getAdapter().getCount());

        siteDown();
        home.swipeRefreshLayout.setRefreshing(true);
        home.onRefresh();
        // Home's failure toast is capitalised differently from the section's, and the exact string
        // is compared.
        waitFor(() -> "Please try letter".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refreshingHomeKeepsTheSlotOfAStoryThatThePageLacks() throws Exception {
        MainActivity main = launch();
        Fragment_Prajvani home = (Fragment_Prajvani) main.getSupportFragmentManager().findFragmentByTag("null");
        // The refreshed page lacks the second top-right story. Slot 3 of the cached list becomes
        // null while slots 2 and 4 keep their stories, so later indexes do not shift.
        siteWithout("www.anandabazar.com", "top-right-story-wrap-2");
        home.swipeRefreshLayout.setRefreshing(true);
        home.onRefresh();
        waitFor(() -> !home.swipeRefreshLayout.isRefreshing());

        offline();
        String[] stories = nextStarted(start(Splash.class, null)).getStringArrayExtra("Url_Pure");
        assertEquals("/home/top-right-story-wrap-1", stories[2]);
        assertNull(stories[3]);
        assertEquals("/home/right-below-ad-story-wrap-1", stories[4]);
    }
}
