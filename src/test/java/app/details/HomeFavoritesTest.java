package app.details;

import static com.dorvivel.nature.wallpapers.AppStartTest.startApp;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.dorvivel.nature.wallpapers.R;
import com.dorvivel.nature.wallpapers.activitys.DetailsActivityMountain;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.List;
import kc.ItemModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFavoritesTest {
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static RecyclerView list(Activity a, int tab, int id) {
        ((BottomNavigationView) a.findViewById(R.id.bottom_navigation)).setSelectedItemId(tab);
        lay(a);
        return a.findViewById(id);
    }

    static void lay(Activity a) {
        idle();
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }

    static Intent tap(Activity a, RecyclerView r, int i) {
        r.getChildAt(i).performClick();
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsActivityMountain.class.getName(), in.getComponent().getClassName());
        return in;
    }

    static void toggle(Activity d, int pos) {
        ViewPager2 vp = d.findViewById(R.id.viewPager2);
        vp.setCurrentItem(pos, false);
        lay(d);
        ((ViewGroup) ((RecyclerView) vp.getChildAt(0)).getLayoutManager().findViewByPosition(pos)).getChildAt(1).performClick();
    }

    static void names(RecyclerView r, Object... n) {
        assertEquals(n.length, r.getChildCount());
        for (int i = 0; i < n.length; i++) assertEquals(n[i], ((ViewGroup) r.getChildAt(i)).getChildAt(0).getContentDescription());
    }

    static Activity details(Intent in) {
        Activity d = Robolectric.buildActivity(DetailsActivityMountain.class, in).setup().get();
        idle();
        return d;
    }

    // Issue 4: home grid cells and tap, favourite toggles, favourites tab (after restart too), empty state, favourite tap.
    @Test
    public void homeGridAndFavourites() throws Exception {
        Activity m = startApp();
        RecyclerView home = list(m, R.id.home, R.id.homeRecycleView);
        List<ItemModel> all = nc.ItemViewModel.all(m);
        assertEquals(m.getAssets().list("wallpapers").length, home.getChildCount());
        for (int i = 0; i < all.size(); i++) {
            ImageView v = (ImageView) ((ViewGroup) home.getChildAt(i)).getChildAt(0);
            assertTrue(((BitmapDrawable) v.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeStream(m.getAssets().open(all.get(i).path))));
        }
        Intent in = tap(m, home, 2);
        assertEquals("wallpapers", in.getStringExtra("fragment_name"));
        assertEquals(all.get(2), in.getParcelableExtra("model_item"));
        assertEquals(2, in.getIntExtra("currentPos", -1));
        Activity d = details(in);
        toggle(d, 2);
        toggle(d, 0);
        names(list(m, R.id.favorite, R.id.favoriteRecycleView), all.get(0).name, all.get(2).name);
        m = startApp();
        RecyclerView fav = list(m, R.id.favorite, R.id.favoriteRecycleView);
        names(fav, all.get(0).name, all.get(2).name);
        in = tap(m, fav, 1);
        assertEquals("favorite", in.getStringExtra("fragment_name"));
        assertEquals(all.get(2), in.getParcelableExtra("model_item"));
        assertEquals(1, in.getIntExtra("currentPos", -1));
        d = details(in);
        toggle(d, 0);
        toggle(d, 1);
        list(m, R.id.favorite, 0);
        for (int id : new int[] {R.id.des, R.id.favorite_icon, R.id.whoops}) assertEquals(View.VISIBLE, m.findViewById(id).getVisibility());
        assertEquals(View.GONE, fav.getVisibility());
    }
}
