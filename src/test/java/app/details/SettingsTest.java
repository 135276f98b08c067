package app.details;

import static app.details.HomeFavoritesTest.list;
import static com.dorvivel.nature.wallpapers.AppStartTest.startApp;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorvivel.nature.wallpapers.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    // Issue 5: the six rows, the four row actions (the other two start nothing) and the banner.
    @Test
    public void settingsRowsActionsAndBanner() throws Exception {
        Activity m = startApp();
        RecyclerView r = list(m, R.id.settings, R.id.settingRecyclerview);
        String[] t = {"Wallpaper Save To", "Recommend", "Rate this app", "Feedback", "More Apps", "App Version"};
        assertEquals(6, r.getChildCount());
        for (int i = 0; i < 6; i++) assertEquals(t[i], text(r, i, 0));
        assertEquals("Version : 1.0", text(r, 5, 1));
        String pkg = m.getPackageName();
        Intent[] in = new Intent[6];
        shadowOf(m).clearNextStartedActivities();
        for (int i = 0; i < 6; i++) {
            r.getChildAt(i).performClick();
            in[i] = shadowOf(m).getNextStartedActivity();
        }
        assertNull(in[0]);
        assertNull(in[5]);
        assertEquals(Intent.ACTION_SEND, in[1].getAction());
        assertTrue(in[1].getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + pkg));
        assertEquals(Intent.ACTION_VIEW, in[2].getAction());
        assertEquals("market://details?id=" + pkg, in[2].getDataString());
        assertEquals(Intent.ACTION_SENDTO, in[3].getAction());
        assertEquals("mailto:", in[3].getDataString());
        assertEquals(m.getString(R.string.app_name), in[3].getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(Intent.ACTION_VIEW, in[4].getAction());
        assertTrue(in[4].getDataString().startsWith("market://search?q=pub:"));
        assertTrue(((ViewGroup) m.findViewById(R.id.ads_view_container)).getChildAt(0) instanceof p5.j_2);
    }

    static CharSequence text(RecyclerView r, int row, int k) {
        return ((TextView) ((ViewGroup) ((ViewGroup) r.getChildAt(row)).getChildAt(1)).getChildAt(k)).getText();
    }
}
