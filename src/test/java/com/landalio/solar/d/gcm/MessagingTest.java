/*
 * Checks push messaging. A notification message and a data-only message each post a notification
 * with their title and body. The notification's tap intent resolves to MainActivity and opens the
 * account tab, but a notification intent before login ends on the home tab. The push token is sent
 * after login and sent again after a token refresh. The sent flag is read from preferences, and
 * the page's token map is read back through the web view's console log.
 */
package com.landalio.solar.d.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.MainActivity;
import com.landalio.solar.d.R;
import com.landalio.solar.d.apps.SolarDPreferences;
import com.landalio.solar.d.fragments.AccountFragment;
import com.landalio.solar.d.fragments.HomeFragment;
import com.landalio.solar.d.fragments.LoginFragment;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MessagingTest extends AppTestCase {

    private boolean tokenSent() {
        // False when the key was never written, as before any login.
        return SolarDPreferences.getBooleanPreferences("sendToken", false);
    }

    /** The tokens the page keeps, read through its console. */
    private String pageTokens() {
        // The page logs its token map; ShadowLog keeps the line, and the newest entry for that tag
        // is read, so earlier log lines are ignored.
        activity.sendAction("console.log('tokens', JSON.stringify(tokens))");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CordovaWebView");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void pushMessageNotifiesAndItsTapOpensTheAccountTab() throws Exception {
        loginAsDemo();
        // setupService builds the service through its lifecycle, so onMessageReceived runs as it
        // would when a message arrives.
        Robolectric.setupService(SolarDMessagingService.class)
                .onMessageReceived(new RemoteMessage("Plant alert", "Grid voltage out of range"));

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 is the first notification posted in this test.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Plant alert", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Grid voltage out of range", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // the tap starts the app's activity for the notification action
        notification.contentIntent.send();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("solar.d.notification", started.getAction());
        assertEquals("true", started.getStringExtra("fromNotification"));
        assertEquals(MainActivity.class.getName(),
                activity.getPackageManager().resolveActivity(started, 0).activityInfo.name);

        // the activity is single top, so the running one gets the intent
        controller.newIntent(started);
        waitFor(AccountFragment.class);
        assertEquals(3, selectedTab());
    }

    @Test
    public void dataOnlyMessageNotifiesWithItsData() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Plant alert");
        data.put("body", "Inverter offline");
        // No login happens first; the service posts its notification without any screen open.
        Robolectric.setupService(SolarDMessagingService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Plant alert", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Inverter offline", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void notificationWhileLoggedOutOpensTheHomeTabAfterLogin() {
        // The app starts from a notification intent while logged out; after the demo login the tab
        // stays at home, so the flag is not acted on after login.
        startApp(new Intent("solar.d.notification").putExtra("fromNotification", "true"));
        click(waitFor(LoginFragment.class).getView().findViewById(R.id.demo_btn));
        waitFor(HomeFragment.class);
        assertEquals(0, selectedTab());
        assertNull(find(AccountFragment.class));
    }

    @Test
    public void tokenIsSentOnceLoggedInAndAgainAfterARefresh() {
        startApp();
        // Before login nothing has been sent and the page's token map is empty.
        assertFalse(tokenSent());
        assertEquals("tokens {}", pageTokens());

        click(waitFor(LoginFragment.class).getView().findViewById(R.id.demo_btn));
        waitFor(HomeFragment.class);
        waitUntil("the token sent", this::tokenSent);
        String token = FirebaseInstanceId.getInstance().getToken();
        // The map is keyed by the user's uid and holds the Firebase token with platform android.
        assertEquals("tokens {\"U1001\":{\"token\":\"" + token + "\",\"platform\":\"android\"}}", pageTokens());

        // A refresh clears the sent flag at once.
        Robolectric.setupService(SolarDInstanceIDService.class).onTokenRefresh();
        assertFalse(tokenSent());
        // the next screen sends it again
        selectTab(3);
        waitFor(AccountFragment.class);
        waitUntil("the token sent again", this::tokenSent);
    }
}
