/*
 * Robolectric tests that launch MainActivity2 and feed pushes to MyFirebaseMessageingService. The
 * launch test checks the stored settings, the URL the WebView loaded and the topic subscription.
 * The push tests share one helper: it finds the push service through the manifest, starts it with
 * the push intent and returns every notification the shadow NotificationManager has recorded. The
 * notification tests then check each notification's title and text and, for data pushes, the
 * Intent its tap opens.
 */
package com.web.SHELL777;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.google.firebase.messaging.FirebaseMessaging;
import com.tencent.smtt.sdk.WebView;
import com.web.base.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launchStoresSettingsLoadsPortalAndSubscribes() {
        // setup() runs create, start and resume, so everything the launch stores or loads is done
        // before the asserts below.
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // 0 is the fallback, so these asserts fail if the launch stored nothing under the key.
        assertEquals(99, prefs.getInt("user_code", 0));
        assertEquals(106, prefs.getInt("version_code", 0));
        assertEquals("https://www.portal.example", prefs.getString("base_url", null));
        // The content view's first child is taken to be the WebView that the activity set as its
        // content.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.portal.example",
                Shadows.shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl());
        // The stub keeps subscriptions in a public set, so the topic can be read back directly.
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains("demo"));
    }

    @Test
    public void dataPushNotifiesAndOpensLauncherWithMessage() {
        List<Notification> shown = push(new Intent().putExtra("message", "{\"title\":\"Sale\",\"content\":\"Today only\"}"));
        assertEquals(1, shown.size());
        assertText(shown.get(0), "Sale", "Today only");
        // getSavedIntent recovers the Intent wrapped inside the notification's PendingIntent.
        Intent tap = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity2.class.getName(), tap.getComponent().getClassName());
        // The extra holds a parsed MessageInfo, not the raw JSON string.
        assertEquals("Today only", ((MessageInfo) tap.getSerializableExtra("message")).getContent());
    }

    @Test
    public void notificationPushShowsJsonContentOrPlainBody() {
        // A JSON body shows only its content field; the body that fails to parse is shown
        // unchanged.
        assertText(push(new Intent().putExtra("gcm.n.title", "News")
                .putExtra("gcm.n.body", "{\"title\":\"x\",\"content\":\"Today only\"}")).get(0), "News", "Today only");
        assertText(push(new Intent().putExtra("gcm.n.title", "News").putExtra("gcm.n.body", "Hello there")).get(0),
                "News", "Hello there");
    }

    @Test
    public void pushWithoutMessageOrNotificationShowsNothing() {
        // from becomes data in the stub but carries no message key and no gcm.n fields, so nothing
        // is shown.
        assertEquals(0, push(new Intent().putExtra("from", "/topics/demo")).size());
    }

    /** Delivers the push to the service that the manifest registers for MESSAGING_EVENT. */
    private List<Notification> push(Intent intent) {
        // The action plus this package restrict resolveService to this app's own manifest entries.
        intent.setAction("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        String service = context.getPackageManager().resolveService(intent, 0).serviceInfo.name;
        // Fails if the manifest stops routing the messaging action to this service.
        assertEquals(MyFirebaseMessageingService.class.getName(), service);
        // The stub's onStartCommand calls onMessageReceived before returning, so notifications are
        // posted by the time the next line reads them.
        Robolectric.buildService(MyFirebaseMessageingService.class, intent).create().startCommand(0, 1);
        return Shadows.shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
    }

    private static void assertText(Notification notification, String title, String text) {
        // These are the keys Notification.Builder uses for the title and text it is given.
        assertEquals(title, notification.extras.getString("android.title"));
        assertEquals(text, notification.extras.getString("android.text"));
    }
}
