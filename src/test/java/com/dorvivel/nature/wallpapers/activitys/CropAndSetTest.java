/*
 * Runs CropAndSetActivityMountain under Robolectric, with WallpaperManager's shadow replaced by W
 * so that a static flag can make setBitmap throw. set starts the activity from an intent, keeps
 * its crop view in v and waits until a cropped image can be read. The test uses set twice: first
 * for a rotate-and-set run that must finish with both wallpapers stored, then with fail switched
 * on to check that an error dialog appears and the activity stays open.
 */
package com.dorvivel.nature.wallpapers.activitys;

import static android.app.WallpaperManager.*;
import static app.details.DetailsScreenTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import com.canhub.cropper.*;
import com.dorvivel.nature.wallpapers.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CropAndSetTest.W.class)
public class CropAndSetTest {
  /**
   * Static because Robolectric creates the shadow instance itself; once true, every later
   * setBitmap call throws, and nothing in this class resets it.
   */
  static boolean fail;
  static CropImageView v;

  @Implements(android.app.WallpaperManager.class)
  public static class W extends ShadowWallpaperManager {
    @Implementation
    protected int setBitmap(Bitmap b, Rect r, boolean a, int w) {
      // Throws before the shadow stores anything, so the failing run writes no bitmap.
      if (fail) throw new IllegalStateException();
      return super.setBitmap(b, r, a, w);
    }
  }

  static CropAndSetActivityMountain set(Intent i) throws Exception {
    var a = Robolectric.buildActivity(CropAndSetActivityMountain.class, i).setup().get();
    v = a.findViewById(R.id.cropImageView);
    // getCroppedImage gives null until the crop view holds an image, so waiting here keeps the
    // later clicks from acting on an empty view.
    until(() -> v.getCroppedImage() != null);
    return a;
  }

  /** Jobs: from the crop option: the image, rotate, set both screens; a failed set shows the error. */
  @Test
  public void cropRotateSet() throws Exception {
    ReflectionHelpers.setStaticField(BitmapUtils.class, "mMaxTextureSize", 4096); // no GL under Robolectric
    open();
    opt(4);
    Intent i = next();
    assertEquals(CropAndSetActivityMountain.class.getName(), i.getComponent().getClassName());
    uri(Uri.parse(i.getStringExtra("uri_path")));
    CropAndSetActivityMountain a = set(i);
    a.findViewById(R.id.rotate).performClick();
    assertEquals(270, v.getRotatedDegrees());
    a.findViewById(R.id.set_wallpaper).performClick();
    until(a::isFinishing);
    // -1 is Activity.RESULT_OK.
    assertEquals(-1, shadowOf(a).getResultCode());
    assertEquals("Both Screen Wallpaper Set Successfully :)", shadowOf(a).getResultIntent().getStringExtra("msg"));
    var w = shadowOf(getInstance(a));
    assertNotNull(w.getBitmap(FLAG_SYSTEM));
    assertNotNull(w.getBitmap(FLAG_LOCK));
    // From here on every setBitmap call throws, so the second activity must show the failure
    // dialog instead of finishing.
    fail = true;
    a = set(i);
    a.findViewById(R.id.set_wallpaper).performClick();
    until(() -> getLatestDialog() != null);
    assertEquals("Failed:Error Setting Wallpaper", txt(getLatestDialog()));
    // The dialog's context wraps the second activity, which shows that the dialog belongs to it
    // and not to the finished first one.
    assertSame(a, ((android.content.ContextWrapper) getLatestDialog().getContext()).getBaseContext());
    assertFalse(a.isFinishing());
  }
}
