/*
 * Tests the two overflow menu entries of the home screen. Item 0 opens Settings, where the chosen
 * text size changes an open article's sizes at its next resume, and item 1 opens the privacy
 * policy.
 */
package digitalread18.news.prajavani18;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static digitalread18.news.prajavani18.StoryTest.page;
import static digitalread18.news.prajavani18.StoryTest.tapHome;
import static digitalread18.news.prajavani18.TestApp.launch;
import static digitalread18.news.prajavani18.TestApp.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final TestRule app = TestApp.app();

    @Test
    public void theChosenTextSizeSetsTheArticleSizesOnTheNextResume() {
        MainActivity main = launch();
        ActivityController<Prajavanidetailnews> detail = Robolectric.buildActivity(Prajavanidetailnews.class, tapHome(main, 1)).setup();
        DetailnewsFragment article = page(detail.get(), R.id.container, 1);
        // At the default size, the headline is 30.
        assertEquals(30f, article.headline.getTextSize(), 0f);

        shadowOf(main).clickMenuItem(0);
        Intent settings = shadowOf(main).getNextStartedActivity();
        ListPreference size = (ListPreference) start(Settings.class, settings).findPreference("pref_ananda_textsize");
        // "big" sets the headline to 40, the body to 25 and the image caption to 20. These take
        // effect only after a pause and resume.
        size.setValue("big");
        detail.pause().resume();
        assertEquals(40f, article.headline.getTextSize(), 0f);
        assertEquals(25f, article.textView.getTextSize(), 0f);
        assertEquals(20f, article.imagetext.getTextSize(), 0f);

        // A value outside small, medium and big is written straight to the preferences, and the
        // headline then drops to 20, not the default 30.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_ananda_textsize", "huge").commit();
        detail.pause().resume();
        assertEquals(20f, article.headline.getTextSize(), 0f);
    }

    @Test
    public void thePrivacyPolicyShowsItsText() {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(1);
        Privacy_Policy policy = start(Privacy_Policy.class, shadowOf(main).getNextStartedActivity());
        // The policy text is the first child of the scroll container that forms the root of the
        // content view.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        String text = ((TextView) scroll.getChildAt(0)).getText().toString();
        assertTrue(text.startsWith("Privacy Policy"));
        assertTrue(text.contains("Firebase Cloud Messaging"));
    }
}
