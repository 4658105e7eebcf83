/*
 * Robolectric tests that build the list adapters directly on a bare activity. They check which
 * layout each row position gets, that an image array shorter than the titles fails in the
 * constructor, and that ad rows stop loading once their retries run out. Every row is made by
 * getView with a null convertView, so view recycling never comes into play.
 */
package digitalread18.news.prajavani18;

import android.app.Activity;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static digitalread18.news.prajavani18.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final ListView parent = new ListView(activity);

    /**
     * Makes count strings numbered from zero. For example, items("title ", 3) gives "title 0",
     * "title 1" and "title 2", so each row's text names its own position.
     */
    private static String[] items(String prefix, int count) {
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            items[i] = prefix + i;
        }
        return items;
    }

    @Test
    public void eachAdapterBuildsItsRowsFromItsOwnLayouts() {
        // With twenty rows, row 0 uses the textView layout, rows 5 and 19 use activity_text, and
        // row 18 holds an AdView in adcontainers_y.
        BaseAdapter list = new CustomAdapter(activity, items("title ", 20), items("https://img/", 20));
        assertEquals("title 0", text(list.getView(0, null, parent), R.id.textView));
        assertEquals("title 5", text(list.getView(5, null, parent), R.id.activity_text));
        LinearLayout ad = list.getView(18, null, parent).findViewById(R.id.adcontainers_y);
        assertTrue(ad.getChildAt(0) instanceof AdView);
        assertEquals("title 19", text(list.getView(19, null, parent), R.id.activity_text));

        // The category adapter takes a third array for its labels. Row 0 shows its label in
        // textView_catageory, row 7 shows it in text_cata, and row 6 carries the ad.
        BaseAdapter categories = new CustomAdapter1(activity, items("title ", 8), items("https://img/", 8), items("category ", 8));
        assertEquals("category 0", text(categories.getView(0, null, parent), R.id.textView_catageory));
        assertEquals("category 7", text(categories.getView(7, null, parent), R.id.text_cata));
        assertTrue(((LinearLayout) categories.getView(6, null, parent).findViewById(R.id.adcontainers_y)).getChildAt(0) instanceof AdView);

        // Three items give a count of exactly three, so this adapter adds no ad or lead rows of
        // its own.
        BaseAdapter related = new CustomAdapter2(activity, items("related ", 3), items("https://img/", 3));
        assertEquals(3, related.getCount());
        assertEquals("related 2", text(related.getView(2, null, parent), R.id.text0));

        BaseAdapter photos = new PhotoAdapter(activity, items("photo ", 2), items("https://img/", 2));
        assertEquals("photo 1", text(photos.getView(1, null, parent), R.id.photodescriptiontextview));
    }

    @Test
    public void anImageArrayShorterThanTheTitlesThrows() {
        // There are two images for three titles. The exception comes from each constructor itself,
        // before any row is drawn.
        String[] titles = items("title ", 3);
        String[] images = items("https://img/", 2);
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new CustomAdapter(activity, titles, images));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new CustomAdapter1(activity, titles, images, titles));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new CustomAdapter2(activity, titles, images));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new PhotoAdapter(activity, titles, images));
    }

    @Test
    public void anAdRowThatFailsToLoadStopsAskingAfterAFewRetries() {
        BaseAdapter list = new CustomAdapter(activity, items("title ", 20), items("https://img/", 20));
        BaseAdapter categories = new CustomAdapter1(activity, items("title ", 8), items("https://img/", 8), items("category ", 8));
        AdView listAd = (AdView) ((LinearLayout) list.getView(6, null, parent).findViewById(R.id.adcontainers_y)).getChildAt(0);
        AdView categoriesAd = (AdView) ((LinearLayout) categories.getView(6, null, parent).findViewById(R.id.adcontainers_y)).getChildAt(0);
        // One minute of looper time lets every queued ad retry run. Each load fails with no ad
        // server, and after the last retry neither AdView is still loading.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(listAd.isLoading());
        assertFalse(categoriesAd.isLoading());
    }
}
