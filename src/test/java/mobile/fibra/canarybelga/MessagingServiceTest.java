/*
 * Runs MyFirebaseMessagingService directly under Robolectric. One test checks that the manifest
 * registers the service for the messaging event action and that a data message with code "1" posts
 * exactly one notification, with the notification_1 text, the logo icon and a channel the manager
 * knows. Another checks that a message with no code or with code "2" posts nothing. The last
 * checks that onNewToken logs the token under the MyFirebaseMsgService tag.
 */
package mobile.fibra.canarybelga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The push-message service, run as the push host runs it. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    @Test
    public void aMessageShowsItsTextAsANotification() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(service.getPackageName());
        // Exactly one service in the app's own package must answer this action, or the push host
        // would not know which service should receive the message.
        assertEquals(1, service.getPackageManager().queryIntentServices(event, 0).size());

        Bundle data = new Bundle();
        data.putString("code", "1");
        // A RemoteMessage built from a Bundle holds only data entries, so the service chooses the
        // text from the "code" value.
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(service.getString(R.string.notification_1), shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.mipmap.logo, shown.get(0).getSmallIcon().getResId());
        // The notification's channel must be one the manager has created; on Android 8 and later a
        // notification posted to an unknown channel is not shown.
        assertEquals(shown.get(0).getChannelId(), manager.getNotificationChannels().get(0).getId());
    }

    @Test
    public void aMessageWithoutAKnownCodeShowsNothing() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // An empty bundle has no code at all, the other case besides an unknown code.
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        Bundle data = new Bundle();
        data.putString("code", "2");
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void aNewTokenIsLogged() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("token-42");
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseMsgService").get(0).msg.contains("token-42"));
    }
}
