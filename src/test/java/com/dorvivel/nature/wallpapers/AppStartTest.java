package com.dorvivel.nature.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.dorvivel.nature.wallpapers.utils.AppOpenAdsMountain;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does: the launcher activity from the manifest, then the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    public static MainActivityMountain startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers (FirebaseInitProvider, FileProvider) at process start.
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivityMountain main = Robolectric.buildActivity(MainActivityMountain.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void launcherOpensMainScreenOnHomeTab() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppOpenAdsMountain);
        MainActivityMountain main = startApp();
        FragmentManager fm = main.getSupportFragmentManager();
        assertTrue(fm.findFragmentByTag("1").isVisible());
        assertTrue(fm.findFragmentByTag("2").isHidden());
        assertTrue(fm.findFragmentByTag("3").isHidden());
        assertEquals(3, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu().size());
    }
}
