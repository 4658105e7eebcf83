/*
 * Checks that CacheManager hands out one shared instance per cache directory, and that values
 * written through it can be read by a separate manager on the same directory, as after a restart.
 */
package digitalread18.news.prajavani18;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Type;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
    private final File directory = new File(RuntimeEnvironment.getApplication().getCacheDir(), "1.0.15");
    private final Type string = new TypeToken<String>() {}.getType();
    private final Type strings = new TypeToken<String[]>() {}.getType();

    @Test
    public void whatOneScreenPutsAnotherGetsAndAfterARestart() throws Exception {
        // 1 << 4 is 16 and 10 << 20 is 10485760, the same values the later DiskCache objects spell
        // differently. In any case, getInstance compares only the directories.
        CacheManager splash = CacheManager.getInstance(new DiskCache(directory, 1 << 4, 10 << 20));
        String article = "https://www.prajavani.net/news/story-1" + "date_detail";
        splash.put(article, "Published 17 December");
        splash.put("text_array", new String[] {"one", null, "three"});
        assertSame(splash, CacheManager.getInstance(new DiskCache(directory, 16, 1024 * 1024 * 10)));

        // This manager is built with the constructor, not getInstance, so it shares no object with
        // the first and has to read the files on disk.
        CacheManager restarted = new CacheManager(new DiskCache(directory, 16, 10485760));
        assertEquals("Published 17 December", restarted.get(article, String.class, string));
        // The null in the middle must come back as null, not be dropped.
        assertArrayEquals(new String[] {"one", null, "three"}, restarted.<String[]>get("text_array", String[].class, strings));
        // A key that was never put reads as null instead of throwing.
        assertNull(restarted.get("Adtext", String.class, string));
    }
}
