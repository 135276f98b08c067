package app.details;

import android.os.Parcelable;

// A wallpaper: a name and its asset path.
public interface DetailsData extends Parcelable {
    String getName();

    String getPath();
}
