/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications. A data payload whose
 * "message" entry holds MessageInfo JSON is preferred. Otherwise the notification payload's title
 * and body are used. Both showNotification overloads build a tap intent to the app's launch
 * activity, ensure a channel on Android 8.0 and later, and post under the fixed id 0, so a new
 * push replaces one still on screen.
 */
package com.web.SHELL777;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.web.base.GsonUtils;
import com.web.base.MessageInfo;

import java.util.Map;
import java.util.Random;

public class MyFirebaseMessageingService extends FirebaseMessagingService {
    public MyFirebaseMessageingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        // Only a data payload with a "message" key takes the structured path. Anything else falls
        // to the notification block, and when there is no notification payload either, nothing is
        // shown.
        if (data != null && data.containsKey("message")) {
            // Gson maps the JSON string onto MessageInfo, and the resulting object is both
            // displayed and attached as the tap intent's extra.
            MessageInfo message = new Gson().fromJson(data.get("message"), MessageInfo.class);
            showNotification(message);
        } else {
            if (remoteMessage.getNotification() != null) {
                showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
            }
        }
    }

    private void showNotification(MessageInfo messageInfo) {
        Intent intent = new Intent(this, com.web.base.MainActivity2.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            // setComponent replaces the class given to the constructor, so a tap opens the
            // package's launch activity. The CUPCAKE check passes on API level 3 and above.
            intent.setComponent(getApplication().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName()).getComponent());
        }
        // CLEAR_TOP with SINGLE_TOP reuses an instance of that activity already on top instead of
        // stacking a copy. NEW_TASK is needed because a service, not an activity, starts it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("message", messageInfo);
        // A random request code from 0 to 9999 keeps successive pushes from matching an existing
        // PendingIntent, which would bring back its old extras. Two pushes that draw the same
        // number still share one PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(10000), intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the app_name string, the same id the pre-O branch passes.
            // Re-creating an existing channel leaves its importance unchanged, so this runs on
            // every message.
            NotificationChannel notificationChannel = new NotificationChannel(this.getString(R.string.app_name),
                    "notify", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
            notification = new NotificationCompat.Builder(this, notificationChannel.getId())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(messageInfo.getTitle())
                    .setContentText(messageInfo.getContent())
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
        } else {
            // Below Android 8.0 there are no channels, and the builder ignores the id.
            notification = new NotificationCompat.Builder(this, this.getString(R.string.app_name))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(messageInfo.getTitle())
                    .setContentText(messageInfo.getContent())
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
        }
        notificationManager.notify(0, notification.build());
    }

    private void showNotification(String title, String message) {
        Intent intent = new Intent(this, MainActivity2.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            intent.setComponent(getApplication().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName()).getComponent());
        }
        intent.putExtra("message", message);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(10000), intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        // The body may itself be MessageInfo JSON. When the parse yields an object, its content
        // replaces the shown text; the intent still carries the raw string added above. When it
        // yields null, the body is shown unchanged.
        MessageInfo messageInfo = GsonUtils.getObjFromJSON(message, MessageInfo.class);
        if (messageInfo != null) {
            message = messageInfo.getContent();
        }
        NotificationCompat.Builder notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(this.getString(R.string.app_name),
                    "notify", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
            notification = new NotificationCompat.Builder(this, notificationChannel.getId())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
        } else {
            notification = new NotificationCompat.Builder(this, this.getString(R.string.app_name))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
        }
        notificationManager.notify(0, notification.build());
    }


}
