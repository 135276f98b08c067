/*
 * Start-up helpers shared by the other test classes, plus one test. startApp resets the cached
 * view-model factory, creates every content provider the manifest declares, and launches the
 * manifest's launcher activity. It checks that the launcher finishes, builds MainActivityMountain
 * from the intent the launcher started, then idles. tab selects a bottom-navigation item and
 * idles. shownTabs concatenates the tags of visible fragments, so "1" means only the fragment
 * tagged 1 shows.
 */
package com.dorvivel.nature.wallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.dorvivel.nature.wallpapers.utils.AppOpenAdsMountain;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Starts the app as Android does: the launcher activity from the manifest, then the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  public static MainActivityMountain startApp() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The view-model factory caches the Application of the first test.
    setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
    // Android creates the manifest's providers (Firebase, FileProvider) at process start.
    for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
      // create(info) gives each provider its manifest info, authority included.
      Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
    }
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The class comes from the launch intent, so the test follows whatever activity the manifest
    // marks as launcher.
    Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
    assertTrue(splash.isFinishing());
    // Building from the launcher's started intent carries over any extras it set.
    var main = Robolectric.buildActivity(MainActivityMountain.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    idle();
    return main;
  }

  /**
   * Runs every task due on the main looper without advancing the clock.
   */
  public static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

  public static void tab(Activity a, int id) {
    ((BottomNavigationView) a.findViewById(R.id.bottom_navigation)).setSelectedItemId(id);
    idle();
  }

  public static String shownTabs(MainActivityMountain a) {
    String tags = "";
    for (Fragment f : a.getSupportFragmentManager().getFragments()) if (!f.isHidden()) tags += f.getTag();
    return tags;
  }

  @Test
  public void launcherOpensMainScreenOnHomeTab() throws Exception {
    assertTrue(RuntimeEnvironment.getApplication() instanceof AppOpenAdsMountain);
    MainActivityMountain main = startApp();
    // Only the fragment tagged 1 is visible, and the bottom menu has three items.
    assertEquals("1", shownTabs(main));
    assertEquals(3, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu().size());
  }
}
