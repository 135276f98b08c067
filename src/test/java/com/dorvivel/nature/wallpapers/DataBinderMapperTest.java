/*
 * Inflates six layouts with the app theme and checks the mapper's result for each. It then passes
 * a plain View, which has no tag, with an unmapped and a mapped layout id. Finally it passes each
 * id together with a view inflated from a different layout, expecting IllegalArgumentException.
 */
package com.dorvivel.nature.wallpapers;

import static org.junit.Assert.*;

import android.view.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {
  @Test // a binding per mapped layout, null for others, throws on a missing or wrong tag
  public void mapsLayouts() {
    var m = new DataBinderMapperImpl();
    var inf = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_NatureWallpapers));
    int[] ids = {R.layout.model_detail_item_mountain, R.layout.model_set_option_mountain, R.layout.model_settings_item_mountain,
        R.layout.model_wallpapers_item_view_mountain, R.layout.utils_fragment_loading_dialog_mountain, R.layout.utils_success_or_failed_dialog_mountain};
    for (int id : ids) {
      View v = inf.inflate(id, null, false);
      assertSame(v, m.b(v, id).h);
    }
    View t = new View(inf.getContext());
    assertNull(m.b(t, R.layout.fragment_details_mountain));
    assertEquals("view must have a tag", assertThrows(RuntimeException.class, () -> m.b(t, ids[0])).getMessage());
    for (int id : ids) {
      // ids[0] gets the view of ids[1], and every other id gets the view of ids[0], so the view
      // never matches its id.
      View v = inf.inflate(ids[id == ids[0] ? 1 : 0], null, false);
      assertThrows(IllegalArgumentException.class, () -> m.b(v, id));
    }
  }
}
