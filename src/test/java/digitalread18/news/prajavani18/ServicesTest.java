/*
 * Tests of the push message service, the token refresh service and the ad slots of three screens.
 * A message with only data posts nothing, while one with a notification body posts a notification
 * whose tap opens Splash. The ad slots start empty and stop loading once their retries fail
 * against a missing ad server.
 */
package digitalread18.news.prajavani18;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static digitalread18.news.prajavani18.SectionTest.entry;
import static digitalread18.news.prajavani18.StoryTest.tapHome;
import static digitalread18.news.prajavani18.TestApp.launch;
import static digitalread18.news.prajavani18.TestApp.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public final TestRule app = TestApp.app();

    @Test
    public void aPushMessagePostsANotificationThatOpensSplash() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This intent has only a data extra and no notification body, so the service must post
        // nothing.
        Intent dataOnly = new Intent(context, MyFireBaseMessagingService.class).putExtra("story", "/news/story-1");
        Robolectric.buildService(MyFireBaseMessagingService.class, dataOnly).create().startCommand(0, 1);
        assertEquals(0, shadowOf(manager).size());

        // RemoteMessage.EXTRA_BODY supplies the body. Its text becomes the notification's content
        // text, and the small icon must be the app drawable.
        Intent message = new Intent(context, MyFireBaseMessagingService.class)
                .putExtra(RemoteMessage.EXTRA_BODY, "Heavy rain expected tonight");
        Robolectric.buildService(MyFireBaseMessagingService.class, message).create().startCommand(0, 1);
        // This reads the notification posted with id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals(R.drawable.anandabazar, notification.getSmallIcon().getResId());
        assertEquals("Heavy rain expected tonight", shadowOf(notification).getContentText());
        assertEquals(Splash.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aTokenRefreshRunsThroughTheService() {
        // The service is started by hand with an empty intent and must stop itself when done.
        MyFirebaseInstanceIDService service = Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get();
        service.onStartCommand(new Intent(), 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void screensOpenWithTheirAdSlotsAndNoAd() {
        MainActivity main = launch();
        // An AdView with no children has shown no ad yet.
        assertEquals(0, ((AdView) main.findViewById(R.id.adananda)).getChildCount());
        Prajavani_activity section = start(Prajavani_activity.class, entry(main, R.id.state));
        assertEquals(0, ((AdView) section.findViewById(R.id.activity_uttarrbanga_ad)).getChildCount());
        Prajavanidetailnews detail = start(Prajavanidetailnews.class, tapHome(main, 1));
        assertEquals(0, ((ViewGroup) detail.findViewById(R.id.detailnews_ad)).getChildCount());

        // With no ad server every request fails; each slot asks a few times more, then stops.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(((AdView) main.findViewById(R.id.adananda)).isLoading());
        assertFalse(((AdView) section.findViewById(R.id.activity_uttarrbanga_ad)).isLoading());
        // The detail screen's ad is reached through its adView field, while its layout slot above
        // is checked only as a ViewGroup.
        assertFalse(detail.adView.isLoading());
    }
}
