/*
 * Robolectric tests of the details screen, reached as a user reaches it. open calls startApp, taps
 * the third home grid cell, and builds DetailsActivityMountain from the intent the main activity
 * started. It sets the shared statics c and tapped, so every test calls it first. The helpers
 * drive the main looper in simulated time: idle advances 600 ms by default, and until polls with
 * real sleeps between idles. result clicks a Set as option and waits for a new dialog.
 * MainScreenTest reuses until.
 */
package app.details;

import static android.app.WallpaperManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import android.app.*;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.*;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorvivel.nature.wallpapers.*;
import com.dorvivel.nature.wallpapers.activitys.DetailsActivityMountain;
import java.io.*;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DetailsScreenTest {
  static ActivityController<DetailsActivityMountain> c;
  static DetailsData tapped;
  /**
   * W is the legacy storage permission. OK is the title:message text that txt returns for a
   * finished download.
   */
  static final String W = "android.permission.WRITE_EXTERNAL_STORAGE", OK = "Success:Wallpaper Downloaded Successfully :)";

  public static void open() throws Exception {
    var m = AppStartTest.startApp();
    RecyclerView g = m.findViewById(R.id.homeRecycleView);
    // The third item is read from the adapter before the click, so the tests can compare against
    // it.
    tapped = (DetailsData) ((fc.ItemAdapter) g.getAdapter()).items.get(2);
    g.findViewHolderForAdapterPosition(2).itemView.performClick();
    // Robolectric does not launch started activities, so the captured intent is built and set up
    // here.
    c = Robolectric.buildActivity(DetailsActivityMountain.class, shadowOf(m).getNextStartedActivity()).setup();
    // Clearing stops later getNextStartedActivity calls from returning this intent again.
    shadowOf(m).clearNextStartedActivities();
    idle();
  }

  /**
   * Looks the fragment up each time, because recreation replaces it.
   */
  static WallpaperDetailsFragment f() { return (WallpaperDetailsFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.host_fragment); }
  static void idle() { idle(600); }
  static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

  public static void until(BooleanSupplier b) throws Exception {
    // Allows at most 50 rounds; each sleeps 100 ms of real time, so background threads can
    // progress, and idles 600 ms of looper time. The assertion fails once i reaches 50.
    for (int i = 0; !b.getAsBoolean(); Thread.sleep(100), idle()) assertTrue(i++ < 50);
  }

  /**
   * Opens the Set as card and clicks option i. The tests use 0–2 to set the wallpaper, 3 for an
   * intent carrying the image URI, 5 to download and 6 to share.
   */
  public static void opt(int i) {
    c.get().findViewById(R.id.set_as).performClick();
    idle();
    ((RecyclerView) c.get().findViewById(R.id.option_recycle_view)).findViewHolderForAdapterPosition(i).itemView.performClick();
    idle();
  }

  public static String txt(Dialog d) {
    // Joins the title and message with a colon, for example "Failed:Error".
    return ((TextView) d.findViewById(R.id.dialogTitle)).getText() + ":" + ((TextView) d.findViewById(R.id.dialogMessage)).getText();
  }

  static String result(int i) throws Exception {
    // Remembers the previous latest dialog, so the wait ends only when a different dialog appears.
    Dialog d = getLatestDialog();
    opt(i);
    until(() -> getLatestDialog() != d);
    return txt(getLatestDialog());
  }

  static String click(WallpaperDetailsFragment f, boolean ok) {
    f.getResultDialog().findViewById(ok ? R.id.dialogOk : R.id.dialogClose).performClick();
    // idle(0) runs only the tasks that are due now, so a fresh snackbar is read before it times
    // out.
    idle(0);
    assertFalse(f.getResultDialog().isShowing());
    ViewGroup g = f.coordinator;
    // The coordinator's newest child is taken as the snackbar; a null result means no snackbar
    // text was found there.
    TextView t = g.getChildAt(g.getChildCount() - 1).findViewById(com.google.android.material.R.id.snackbar_text);
    return t == null ? null : "" + t.getText();
  }

  public static Intent next() throws Exception {
    Intent[] n = {null};
    until(() -> (n[0] = shadowOf(c.get()).getNextStartedActivity()) != null);
    // A chooser wraps the real intent in EXTRA_INTENT. Without a chooser, the started intent
    // itself is returned.
    Intent x = n[0].getParcelableExtra(Intent.EXTRA_INTENT);
    return x == null ? n[0] : x;
  }

  /**
   * try (in) closes the stream after reading it fully.
   */
  static byte[] bytes(InputStream in) throws IOException { try (in) { return in.readAllBytes(); } }
  static byte[] img() throws IOException { return bytes(c.get().getAssets().open(tapped.getPath())); }

  public static void uri(Uri u) throws IOException {
    // The URI must use the app's FileProvider authority and yield exactly the asset's bytes.
    assertTrue(u.toString().startsWith("content://com.dorvivel.nature.wallpapers.fileprovider/"));
    assertArrayEquals(img(), bytes(c.get().getContentResolver().openInputStream(u)));
  }

  /** Jobs: a grid tap opens the pager on that page; recreation keeps the page. */
  @Test
  public void tapOpensPageKeptOnRecreate() throws Exception {
    open();
    var f = f();
    assertEquals(tapped, f.getItems().get(f.currentPage()));
    // Moves to page 3 without animation; the saved state must then carry active_fragment.
    f.viewPager.setCurrentItem(3, false);
    Bundle b = new Bundle();
    c.saveInstanceState(b);
    assertTrue(b.containsKey("active_fragment"));
    c.recreate();
    idle();
    assertEquals(3, f().currentPage());
  }

  /** Jobs: each option's result for the current page; the Set as card closes. */
  @Test
  public void optionsGiveTheirResults() throws Exception {
    open();
    // The reference bitmap is decoded straight from the asset.
    Bitmap b = nc.ItemViewModel.bitmap(c.get(), tapped);
    String[] s = {"Home", "Lock", "Both"};
    for (int i = 0; i < 3; i++) {
      // Clears the shadow's stored bitmaps, so each option is checked on its own.
      ShadowWallpaperManager.reset();
      assertEquals("Success:" + s[i] + " Screen Wallpaper Set Successfully :)", result(i));
      var w = shadowOf(getInstance(c.get()));
      // Option 0 sets only the system bitmap, option 1 only the lock bitmap, and option 2 both; i
      // != 1 and i != 0 encode this.
      assertEquals(i != 1, b.sameAs(w.getBitmap(FLAG_SYSTEM)));
      assertEquals(i != 0, b.sameAs(w.getBitmap(FLAG_LOCK)));
      // 8 is View.GONE: the option card hides after every choice.
      assertEquals(8, f().optionCard.getVisibility());
    }
    assertEquals(OK, result(5));
    // The first content-resolver insert must record this relative_path.
    assertEquals("Pictures/Nature Wallpapers", shadowOf(c.get().getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString("relative_path"));
    opt(3);
    uri(next().getData());
    opt(6);
    Intent i = next();
    assertEquals(Intent.ACTION_SEND, i.getAction());
    uri(i.getParcelableExtra(Intent.EXTRA_STREAM));
  }

  /** Job: on API 28 the download saves only with the storage permission. */
  @Test
  public void legacyDownloadNeedsPermission() throws Exception {
    open();
    // Forces SDK_INT to 28 after open, so only code that runs after this line sees the older
    // level.
    org.robolectric.util.ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
    File out = new File(Environment.getExternalStoragePublicDirectory("Pictures"), "Nature Wallpapers/mountain.png");
    // Clicks download, then the dialog's button -1 (BUTTON_POSITIVE); the activity should then
    // request W.
    c.get().findViewById(R.id.download).performClick();
    ((androidx.appcompat.app.AlertDialog) getLatestDialog()).getButton(-1).performClick();
    idle();
    var q = shadowOf(c.get()).getLastRequestedPermission();
    assertEquals(W, q.requestedPermissions[0]);
    // Feeds a denial (-1) back to the activity.
    c.get().onRequestPermissionsResult(q.requestCode, q.requestedPermissions, new int[] {-1});
    // The real sleep gives any background save time to run before the test checks that nothing was
    // written.
    Thread.sleep(500);
    idle();
    assertFalse(out.exists());
    // With W granted, option 5 must write the file with exactly the asset's bytes.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(W);
    assertEquals(OK, result(5));
    assertArrayEquals(img(), bytes(new FileInputStream(out)));
  }

  /** Close takes the ad step when needAd, its uncancellable loading dialog goes after 1 s; OK: snackbar. */
  @Test
  public void resultDialogs() throws Exception {
    open();
    var f = f();
    f.showSuccessDialog("m");
    // The first Close brings neither a snackbar nor a loading dialog.
    assertNull(click(f, false));
    assertNull(f.loadingDialog);
    // Repeats show and Close, at most 40 times, until a Close opens the loading dialog.
    for (int n = 0; n < 40 && f.loadingDialog == null; n++) {
      f.showSuccessDialog("m");
      click(f, false);
    }
    var d = f.loadingDialog;
    // A back press must not dismiss the loading dialog, and touches outside it cannot cancel it.
    d.onBackPressed();
    assertFalse(shadowOf(d).isCancelableOnTouchOutside());
    assertTrue(d.isShowing() && d.showing);
    assertEquals("Ads loading...", "" + ((TextView) d.findViewById(R.id.loadingMessage)).getText());
    // The dialog is gone after 1000 ms of looper time.
    idle(1000);
    assertFalse(d.isShowing());
    f.showSuccessDialog("m");
    assertEquals("Wallpaper Set Successfully", click(f, true));
    // Four seconds outlasts LENGTH_LONG, so the success snackbar is gone before click reads the
    // failure snackbar.
    idle(4000);
    f.showFailureDialog("Error");
    assertEquals("Failed:Error", txt(f.getResultDialog()));
    assertEquals("Something went wrong", click(f, true));
  }
}
