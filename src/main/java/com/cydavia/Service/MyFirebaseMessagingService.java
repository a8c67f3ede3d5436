/*
 * Turns Firebase pushes that carry a notification payload into a system notification that opens
 * MainActivity with the push's Config.STR_KEY data value as an extra. onMessageReceived extracts
 * body, title and that value, and showNotification builds and posts the notification.
 */
package com.cydavia.Service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cydavia.Common.Config;
import com.cydavia.MainActivity;
import com.cydavia.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    //called when a push notification is sent
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Data-only messages have no notification part and are ignored here.
        if(remoteMessage.getNotification() != null){
            // The URL comes from the data map and is null when the sender omits it; it is passed
            // on unchecked.
            handleMessage(remoteMessage.getNotification().getBody(), remoteMessage.getData().get(Config.STR_KEY), remoteMessage.getNotification().getTitle());
        }
    }

    private void handleMessage(String message, String webURL, String title) {
        showNotification(title, message, webURL);
    }

    private void showNotification(String title, String message, String webURL) {

        try {
            Intent intent = new Intent(getBaseContext(), MainActivity.class);
            intent.putExtra(Config.STR_KEY, webURL);
            // With SINGLE_TOP, a MainActivity already on top is reused and gets this intent
            // through onNewIntent instead of being recreated.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_ONE_SHOT lets this pending intent fire only once; FLAG_UPDATE_CURRENT gives an
            // unsent one this push's webURL.
            PendingIntent pendingIntent = PendingIntent.getActivity(getBaseContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Builder notificationBuilder = new Notification.Builder(getBaseContext());
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setWhen(System.currentTimeMillis());
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
            // From Lollipop on, the dedicated icon is tinted with the notification colour; older
            // versions use the launcher icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setSmallIcon(R.drawable.icon_notification);
                notificationBuilder.setColor(getResources().getColor(R.color.colorNotification));
            } else {
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            }
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(message);

            notificationBuilder.setContentIntent(pendingIntent);
            NotificationManager mNotificationManager = (NotificationManager) getBaseContext().getSystemService(NOTIFICATION_SERVICE);
            // The fixed id 1 makes each new push replace the previous notification instead of
            // stacking.
            mNotificationManager.notify(1, notificationBuilder.build());
        }catch (Exception e){
            // Any failure is only logged, so that push is dropped without a notification.
            Log.e("MyFirebaseMessagingService", "Push not shown", e);
        }
    }

}
