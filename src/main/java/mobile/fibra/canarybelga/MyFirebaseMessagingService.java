/*
 * Receives Firebase Cloud Messaging events. A data message's code picks a string resource, and
 * that text is posted as a notification. A refreshed registration token is logged and passed on to
 * sendRegistrationToServer.
 */
package mobile.fibra.canarybelga;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Looks up the string resource "notification_<code>" for the received code; a message
        // without a code, or whose code has no such string, shows nothing.
        int id = getResourceId("notification_" + remoteMessage.getData().get("code"), "string", getPackageName());
        // Both failures end here: getIdentifier gives 0 for a name that does not exist, and
        // getResourceId gives -1 if the lookup throws.
        if (id <= 0) return;
        String msg = getString(id);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and later a notification needs a channel. Creating one again with the
            // same id leaves the existing channel in place.
            manager.createNotificationChannel(new NotificationChannel("mensagens", "Mensagens", NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId("mensagens");
        }
        // The fixed id 0 makes each new message replace the notification shown before it.
        manager.notify(0, builder.setSmallIcon(R.mipmap.logo).setContentText(msg).build());
    }

    /**
     * Resolves a resource by name, type and package, and turns any exception into -1.
     */
    private int getResourceId(String pVariableName, String pResourcename, String pPackageName){
        try {
            return getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token: " + token);

        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
    }
}
