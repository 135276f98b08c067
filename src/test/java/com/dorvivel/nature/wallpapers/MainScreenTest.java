/*
 * Robolectric tests of the main screen: app-open ad requests, tabs and back, the notification
 * permission, the rating snackbar, flexible updates and the consent-gated banner. Behaviour is
 * steered through static fields: PlayCoreAppUpdateService.updateAvailable,
 * ConsentRequestTask.failure and the sdk.AdsSdk.appOpenAdRequests counter. reset clears the first
 * two and the SnackbarManager singleton before and after every test. ctl recovers the
 * ActivityController from an activity's shadow, so tests can recreate, pause and resume an
 * activity that startApp returned.
 */
package com.dorvivel.nature.wallpapers;

import static app.details.DetailsScreenTest.until;
import static com.dorvivel.nature.wallpapers.AppStartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.*;

import android.os.Looper;
import android.view.*;
import java.time.Duration;
import o8.PlayCoreAppUpdateService;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import q0.ConsentRequestTask;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
  @Before @After public void reset() throws Exception {
    PlayCoreAppUpdateService.updateAvailable = false;
    ConsentRequestTask.failure = null;
    // Nulling the SnackbarManager singleton drops any snackbar left queued by an earlier test.
    setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
  }

  /**
   * Advances two seconds of looper time so delayed callbacks run.
   */
  static void later() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); }
  static ActivityController<MainActivityMountain> ctl(MainActivityMountain a) { return getField(shadowOf(a), "controller"); }

  // App-open manager, tabs, back (tab -> home -> finish), token listener.
  @Test public void tabsBackAndToken() throws Exception {
    // The counter is compared before and after start, so requests made by earlier tests do not
    // matter.
    int n = sdk.AdsSdk.appOpenAdRequests;
    var a = startApp();
    assertTrue(sdk.AdsSdk.appOpenAdRequests > n);
    tab(a, R.id.settings);
    assertEquals("3", shownTabs(a));
    // The first back press leaves a non-home tab for home without finishing; the second back press
    // finishes the activity.
    a.getOnBackPressedDispatcher().onBackPressed(); idle();
    assertEquals("1", shownTabs(a)); assertFalse(a.isFinishing());
    a.getOnBackPressedDispatcher().onBackPressed();
    assertTrue(a.isFinishing());
    // Waits, with real sleeps, for a log line under this tag containing "FCM token".
    until(() -> ShadowLog.getLogsForTag("MainActivityMountain").stream().anyMatch(l -> l.msg.contains("FCM token")));
  }

  // Recreation keeps the tab; the permission is requested only while not granted.
  @Test public void recreateKeepsTabAndAsksPermission() throws Exception {
    String post = "android.permission.POST_NOTIFICATIONS";
    var a = startApp();
    assertEquals(post, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    tab(a, R.id.favorite);
    shadowOf(a.getApplication()).grantPermissions(post);
    // After the grant, recreation keeps tab 2 and requests nothing.
    var b = ctl(a).recreate().get(); idle();
    assertEquals("2", shownTabs(b));
    assertNull(shadowOf(b).getLastRequestedPermission());
    tab(b, R.id.home);
    assertEquals("1", shownTabs(b));
  }

  // Install days: < 2 no snackbar; >= 2 the rating snackbar's action opens the store.
  @Test public void ratingSnackbarFromTwoInstallDays() throws Exception {
    var p = RuntimeEnvironment.getApplication().getSharedPreferences("install_date", 0);
    // 172_740_000 ms is one minute short of two days; integer division by 86_400_000 gives 1,
    // while 172_800_000 gives exactly 2.
    p.edit().putLong("install_date_key", System.currentTimeMillis() - 172_740_000L).commit();
    var a = startApp();
    assertNull(a.findViewById(R.id.snackbar_action));
    p.edit().putLong("install_date_key", System.currentTimeMillis() - 172_800_000L).commit();
    // Recreation re-runs the start-up path with the new stored time.
    a = ctl(a).recreate().get(); idle();
    a.findViewById(R.id.snackbar_action).performClick();
    assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
  }

  // Update: none by default; available: download, restart completes it; onPause unregisters.
  @Test public void flexibleUpdate() throws Exception {
    var a = startApp();
    // No flow has started by default (-1). Once an update is available, the type becomes 0, the
    // flexible value UpdateInfoCallback passes.
    assertEquals(-1, a.inAppUpdateManager.appUpdateManager.startedUpdateType);
    PlayCoreAppUpdateService.updateAvailable = true;
    var c = ctl(a).recreate(); idle();
    assertEquals(0, c.get().inAppUpdateManager.appUpdateManager.startedUpdateType);
    // After the pause and two seconds, no snackbar action exists.
    c.pause(); later();
    assertNull(c.get().findViewById(R.id.snackbar_action));
    c.resume().recreate(); idle(); later();
    // After resuming and recreating, RESTART on the activity's coordinator must complete the
    // update.
    c.get().binding.coordinator.findViewById(R.id.snackbar_action).performClick();
    assertTrue(c.get().inAppUpdateManager.appUpdateManager.updateCompleted);
  }

  // Consent success: ads initialised once, one banner in ad_view_container, hidden (no fill).
  @Test public void consentThenOneBanner() throws Exception {
    var a = startApp();
    ViewGroup box = a.findViewById(R.id.ad_view_container);
    // The banner is already in the container after start. A second initializeAds adds no other
    // child, and with no fill the container stays GONE.
    assertTrue(box.getChildAt(0) instanceof p5.j_2);
    a.initializeAds(); idle();
    assertEquals(1, box.getChildCount());
    assertEquals(View.GONE, box.getVisibility());
  }

  // A consent failure requests no ads.
  @Test public void consentFailureRequestsNoAds() throws Exception {
    // With a failure message set, consent fails and the container has no children.
    ConsentRequestTask.failure = "x";
    assertEquals(0, ((ViewGroup) startApp().findViewById(R.id.ad_view_container)).getChildCount());
  }
}
