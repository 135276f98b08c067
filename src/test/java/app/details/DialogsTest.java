package app.details;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dorvivel.nature.wallpapers.R;
import com.dorvivel.nature.wallpapers.activitys.DetailsActivityMountain;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    WallpaperDetailsFragment f;

    WallpaperDetailsFragment frag() {
        Application x = RuntimeEnvironment.getApplication();
        android.content.Intent i = new android.content.Intent(x, DetailsActivityMountain.class).putExtra("fragment_name", "wallpapers")
                .putExtra("model_item", nc.ItemViewModel.all(x).get(0)).putExtra("currentPos", 0);
        return f = (WallpaperDetailsFragment) Robolectric.buildActivity(DetailsActivityMountain.class, i).setup().get()
                .getSupportFragmentManager().findFragmentByTag("detailsFragment");
    }

    String text(Dialog d, int id) { return "" + ((TextView) d.findViewById(id)).getText(); }

    void dlg(String t, String m) {
        assertEquals(t, text(f.getResultDialog(), R.id.dialogTitle));
        assertEquals(m, text(f.getResultDialog(), R.id.dialogMessage));
    }

    void idle(int s) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s)); }

    String click(boolean ok) {
        f.getResultDialog().findViewById(ok ? R.id.dialogOk : R.id.dialogClose).performClick();
        idle(0);
        assertFalse(f.getResultDialog().isShowing());
        ViewGroup c = f.coordinator;
        TextView t = c.getChildAt(c.getChildCount() - 1).findViewById(com.google.android.material.R.id.snackbar_text);
        return t == null ? null : "" + t.getText();
    }

    @Test // job 31: loading dialog shows its message, cannot be cancelled
    public void loadingDialog() {
        frag().showLoadingDialog("Ads loading...");
        LoadingDialog d = f.loadingDialog;
        d.onBackPressed();
        assertFalse(shadowOf(d).isCancelableOnTouchOutside());
        assertTrue(d.isShowing() && d.showing);
        assertEquals("Ads loading...", text(d, R.id.loadingMessage));
    }

    @Test // job 29: result dialogs show title/message; OK shows the snackbar and dismisses
    public void resultOk() {
        frag().showSuccessDialog("Home Screen");
        dlg("Success", "Home Screen");
        assertEquals("Wallpaper Set Successfully", click(true));
        idle(4);
        f.showFailureDialog("Error");
        dlg("Failed", "Error");
        assertEquals("Something went wrong", click(true));
    }

    @Test // jobs 29-30, slip 2: Close takes the ad step only when needAd; its loading dialog is gone after 1 s
    public void closeAdStep() {
        frag().showSuccessDialog("m");
        assertNull(click(false));
        assertNull(f.loadingDialog);
        for (int n = 0; n < 40 && f.loadingDialog == null; n++) {
            f.showSuccessDialog("m");
            click(false);
        }
        assertEquals("Ads loading...", text(f.loadingDialog, R.id.loadingMessage));
        assertTrue(f.loadingDialog.isShowing());
        idle(1);
        assertFalse(f.loadingDialog.isShowing());
    }
}
