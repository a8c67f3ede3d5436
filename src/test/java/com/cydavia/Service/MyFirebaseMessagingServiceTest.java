/*
 * Robolectric test that feeds RemoteMessage bundles straight to
 * MyFirebaseMessagingService.onMessageReceived and inspects what NotificationManager received. A
 * message with no notification part must post nothing. A message that has one must post a
 * notification with its title and body, and tapping it must open MainActivity with the message's
 * URL under Config.STR_KEY. push builds each bundle, adding notification fields only when a title
 * is given.
 */
package com.cydavia.Service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.cydavia.Common.Config;
import com.cydavia.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

    private void push(String title, String webURL) {
        Bundle bundle = new Bundle();
        // The gcm.n. keys carry the notification part of the message. Without them the bundle is
        // data only.
        if (title != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", title + " text");
        }
        // The URL is always sent as data, so a data-only message still carries it.
        bundle.putString(Config.STR_KEY, webURL);
        service.onMessageReceived(new RemoteMessage(bundle));
    }

    @Test
    public void shownPushOpensItsUrlAndDataOnlyShowsNothing() {
        NotificationManager notificationManager = service.getSystemService(NotificationManager.class);
        push(null, Config.HOME_URL);
        assertTrue(shadowOf(notificationManager).getAllNotifications().isEmpty());
        // two untapped pushes: the second is shown and opened
        push("First", Config.HOME_URL + "/a");
        push("Second", Config.HOME_URL + "/b");
        // The title check requires id 1 to hold the latest push, not the first.
        Notification notification = shadowOf(notificationManager).getNotification(1);
        assertEquals("Second", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Second text", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent returns the Intent the PendingIntent was built from, so its target
        // component and extra can be checked directly.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(Config.HOME_URL + "/b", tap.getStringExtra(Config.STR_KEY));
    }
}
