/*
 * Calls the service's onMessageReceived directly with a hand-built RemoteMessage and grants or
 * denies the notification permission on the shadow application. It then counts what the shadow
 * NotificationManager holds. The checks cover an empty message, a denied permission and a full
 * post.
 */
package com.dorvivel.nature.wallpapers.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Bundle;
import com.dorvivel.nature.wallpapers.*;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
  /**
   * JUnit builds a new test instance for each test, so these initialisers give every test a fresh
   * service and manager.
   */
  FirebaseNotificationServiceMountain s = Robolectric.setupService(FirebaseNotificationServiceMountain.class);
  NotificationManager nm = s.getSystemService(NotificationManager.class);

  int send(boolean granted, boolean payload) {
    String p = "android.permission.POST_NOTIFICATIONS";
    var app = shadowOf(s.getApplication());
    if (granted) app.grantPermissions(p); else app.denyPermissions(p);
    Bundle b = new Bundle();
    // The gcm.n.* keys make the bundle a notification message, so getNotification() carries this
    // title and body. Without them the message has no notification part.
    if (payload) { b.putString("gcm.n.e", "1"); b.putString("gcm.n.title", "T"); b.putString("gcm.n.body", "B"); }
    s.onMessageReceived(new RemoteMessage(b));
    // size() counts every notification posted so far in this test. The third call returning 1
    // therefore also proves that the first two posted nothing.
    return shadowOf(nm).size();
  }

  // No payload or no permission (API 33+): nothing; else the payload's title/body on channel app_name+"2023", opening the main screen.
  @Test public void postsNotification() {
    assertEquals(0, send(true, false));
    assertEquals(0, send(false, true));
    assertEquals(1, send(true, true));
    var n = shadowOf(nm).getAllNotifications().get(0);
    assertEquals("T", "" + n.extras.get(Notification.EXTRA_TITLE));
    assertEquals("B", "" + n.extras.get(Notification.EXTRA_TEXT));
    String id = s.getString(R.string.app_name) + "2023";
    assertEquals(id, n.getChannelId());
    assertNotNull(nm.getNotificationChannel(id));
    assertEquals(MainActivityMountain.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
  }
}
