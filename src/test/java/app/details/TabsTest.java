/*
 * Robolectric tests of the home, favourites and settings tabs, driven through startApp and the
 * bottom navigation. list selects a tab and lays the window out at 1080x1920 so the tests can read
 * rows with getChildAt. details clicks a cell, checks the extras of the started intent and builds
 * that activity. toggle clicks the second child of a pager page's view. Favourites are saved in
 * shared preferences, so a second startApp still shows them.
 */
package app.details;

import static android.content.Intent.*;
import static android.view.View.MeasureSpec.*;
import static com.dorvivel.nature.wallpapers.AppStartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.dorvivel.nature.wallpapers.R;
import com.dorvivel.nature.wallpapers.activitys.DetailsActivityMountain;
import java.util.List;
import kc.ItemModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
  static RecyclerView list(Activity a, int tabId, int id) {
    tab(a, tabId);
    lay(a);
    return a.findViewById(id);
  }

  static void lay(Activity a) {
    // Idles first, so pending tab and adapter work lands before measuring.
    idle();
    View d = a.getWindow().getDecorView();
    // A fixed exact size makes the RecyclerViews bind the rows that fit, which the tests then
    // index.
    d.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
    d.layout(0, 0, 1080, 1920);
  }

  static Activity details(Activity a, RecyclerView r, int i, String mode, ItemModel item) {
    r.getChildAt(i).performClick();
    Intent in = shadowOf(a).getNextStartedActivity();
    // The intent must target the details activity and carry the list's mode, the tapped item and
    // its position.
    assertEquals(DetailsActivityMountain.class.getName(), in.getComponent().getClassName());
    assertEquals(mode, in.getStringExtra("fragment_name"));
    assertEquals(item, in.getParcelableExtra("model_item"));
    assertEquals(i, in.getIntExtra("currentPos", -1));
    var d = Robolectric.buildActivity(DetailsActivityMountain.class, in).setup().get();
    idle();
    return d;
  }

  static void toggle(Activity d, int pos) {
    ViewPager2 vp = d.findViewById(R.id.viewPager2);
    // Switches page without animation, then lays out again so findViewByPosition finds the page's
    // view.
    vp.setCurrentItem(pos, false);
    lay(d);
    ((ViewGroup) ((RecyclerView) vp.getChildAt(0)).getLayoutManager().findViewByPosition(pos)).getChildAt(1).performClick();
  }

  static void names(RecyclerView r, Object... n) {
    assertEquals(n.length, r.getChildCount());
    // Each row's first child carries the wallpaper name as its content description; rows are
    // checked in order.
    for (int i = 0; i < n.length; i++) assertEquals(n[i], ((ViewGroup) r.getChildAt(i)).getChildAt(0).getContentDescription());
  }

  // Issue 4: home grid cells and tap, favourite toggles, favourites tab (after restart too), empty state, favourite tap.
  @Test
  public void homeGridAndFavourites() throws Exception {
    Activity m = startApp();
    RecyclerView home = list(m, R.id.home, R.id.homeRecycleView);
    List<ItemModel> all = nc.ItemViewModel.all(m);
    // The grid has one cell per asset file.
    assertEquals(m.getAssets().list("wallpapers").length, home.getChildCount());
    for (int i = 0; i < all.size(); i++) {
      ImageView v = (ImageView) ((ViewGroup) home.getChildAt(i)).getChildAt(0);
      // Every cell's image must be the same bitmap as the decoded asset.
      assertTrue(((BitmapDrawable) v.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeStream(m.getAssets().open(all.get(i).path))));
    }
    Activity d = details(m, home, 2, "wallpapers", all.get(2));
    toggle(d, 2);
    toggle(d, 0);
    // Pages 2 and then 0 were favourited, yet the tab lists 0 before 2: asset order, not click
    // order.
    names(list(m, R.id.favorite, R.id.favoriteRecycleView), all.get(0).name, all.get(2).name);
    // A new start reads the favourites back from preferences.
    m = startApp();
    RecyclerView fav = list(m, R.id.favorite, R.id.favoriteRecycleView);
    names(fav, all.get(0).name, all.get(2).name);
    // Position 1 in the favourites list is asset 2.
    d = details(m, fav, 1, "favorite", all.get(2));
    toggle(d, 0);
    toggle(d, 1);
    // Toggling pages 0 and 1 unfavourited both. This call only reselects the tab and lays it out;
    // the view it returns is unused.
    list(m, R.id.favorite, 0);
    // Empty state: des, icon and whoops are visible, and the list is gone.
    for (int id : new int[] {R.id.des, R.id.favorite_icon, R.id.whoops}) assertEquals(View.VISIBLE, m.findViewById(id).getVisibility());
    assertEquals(View.GONE, fav.getVisibility());
  }

  // Issue 5: six rows, four row actions (the other two start nothing), the banner.
  @Test
  public void settingsRowsActionsAndBanner() throws Exception {
    Activity m = startApp();
    RecyclerView r = list(m, R.id.settings, R.id.settingRecyclerview);
    String[] t = {"Wallpaper Save To", "Recommend", "Rate this app", "Feedback", "More Apps", "App Version"};
    assertEquals(6, r.getChildCount());
    // Row 5's second text is the version subtitle.
    assertEquals("Version : 1.0", text(r, 5, 1));
    Intent[] in = new Intent[6];
    // Clears earlier intents, so in[i] belongs to click i.
    shadowOf(m).clearNextStartedActivities();
    for (int i = 0; i < 6; i++) {
      assertEquals(t[i], text(r, i, 0));
      r.getChildAt(i).performClick();
      in[i] = shadowOf(m).getNextStartedActivity();
    }
    String pkg = m.getPackageName();
    // Rows 0 and 5 start nothing, so their slots stay null.
    assertNull(in[0]);
    assertNull(in[5]);
    assertEquals(ACTION_SEND, in[1].getAction());
    assertTrue(in[1].getStringExtra(EXTRA_TEXT).contains("details?id=" + pkg));
    assertEquals(ACTION_VIEW, in[2].getAction());
    assertEquals("market://details?id=" + pkg, in[2].getDataString());
    assertEquals(ACTION_SENDTO, in[3].getAction());
    assertEquals("mailto:", in[3].getDataString());
    assertEquals(m.getString(R.string.app_name), in[3].getStringExtra(EXTRA_SUBJECT));
    assertEquals(ACTION_VIEW, in[4].getAction());
    assertTrue(in[4].getDataString().startsWith("market://search?q=pub:"));
    assertTrue(((ViewGroup) m.findViewById(R.id.ads_view_container)).getChildAt(0) instanceof p5.j_2);
  }

  static CharSequence text(RecyclerView r, int row, int k) {
    // Child 1 of a row is a group whose child 0 is the title and child 1 the subtitle.
    return ((TextView) ((ViewGroup) ((ViewGroup) r.getChildAt(row)).getChildAt(1)).getChildAt(k)).getText();
  }
}
