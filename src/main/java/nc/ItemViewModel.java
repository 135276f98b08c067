/*
 * Lists the wallpapers bundled under the assets folder "wallpapers" and loads their bitmaps. The
 * favourite subset is kept as a set of asset paths in private SharedPreferences. All state lives
 * in those preferences and in one static LiveData, so the items field of every instance exposes
 * the same list. Both the constructor and setFavorite recompute the favourites from the asset
 * listing and publish them.
 */
package nc;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.details.DetailsData;
import kc.ItemModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// The shipped wallpapers and the favourites (SharedPreferences "favorites").
public class ItemViewModel extends AndroidViewModel {
    public static final String DIR = "wallpapers";
    private static final String PREFS = "favorites";
    private static final String KEY = "paths";
    /**
     * Being static lets the static setFavorite publish into the same LiveData that every instance
     * exposes through items.
     */
    private static final MutableLiveData<List<ItemModel>> FAVORITES = new MutableLiveData<>();

    public final LiveData<List<ItemModel>> items = FAVORITES;

    public ItemViewModel(Application application) {
        super(application);
        publish(application);
    }

    public static List<ItemModel> all(Context context) {
        List<ItemModel> list = new ArrayList<>();
        try {
            String[] files = context.getAssets().list(DIR);
            if (files == null) return list;
            // Alphabetical sorting fixes the order here, and favorites inherits that order.
            Arrays.sort(files);
            for (String file : files) {
                int dot = file.lastIndexOf('.');
                // A dot at index 0 keeps the whole name. For example, "mountain.png" becomes
                // "mountain", and the next line capitalises it to "Mountain".
                String name = dot > 0 ? file.substring(0, dot) : file;
                // The path is relative to the assets root, which is the form that bitmap and the
                // favourites set both use.
                list.add(new ItemModel(name.substring(0, 1).toUpperCase() + name.substring(1), DIR + "/" + file));
            }
        } catch (IOException ignored) {
        }
        // After an IOException, the list gathered so far is returned, possibly empty.
        return list;
    }

    public static List<ItemModel> favorites(Context context) {
        Set<String> paths = paths(context);
        List<ItemModel> list = new ArrayList<>();
        // Walks the asset listing rather than the saved set. Favourites therefore come out in
        // sorted asset order, and saved paths that no longer exist in the assets are dropped.
        for (ItemModel item : all(context)) {
            if (paths.contains(item.path)) list.add(item);
        }
        return list;
    }

    public static boolean isFavorite(Context context, DetailsData item) {
        return paths(context).contains(item.getPath());
    }

    public static void setFavorite(Context context, DetailsData item, boolean favorite) {
        // Edits a copy, because the set returned by getStringSet must not be modified in place.
        Set<String> paths = new HashSet<>(paths(context));
        if (favorite) paths.add(item.getPath());
        else paths.remove(item.getPath());
        prefs(context).edit().putStringSet(KEY, paths).apply();
        publish(context);
    }

    public static Bitmap bitmap(Context context, DetailsData item) {
        try (InputStream in = context.getAssets().open(item.getPath())) {
            // decodeStream yields null for data it cannot decode, the same result the IOException
            // path gives.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Set<String> paths(Context context) {
        return prefs(context).getStringSet(KEY, Collections.emptySet());
    }

    private static void publish(Context context) {
        List<ItemModel> list = favorites(context);
        // setValue may only be called on the main thread. Other threads must use postValue, which
        // delivers the list later.
        if (Looper.myLooper() == Looper.getMainLooper()) FAVORITES.setValue(list);
        else FAVORITES.postValue(list);
    }
}
