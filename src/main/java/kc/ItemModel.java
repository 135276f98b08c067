/*
 * Written to a Parcel as name then path, and CREATOR reads the values back in that same order, so
 * the two must stay in step. equals and hashCode use only path. Two items with the same path but
 * different names are therefore equal and collapse into one entry in a set or map.
 */
package kc;

import android.os.Parcel;

import model.ModelItem;

// One shipped wallpaper; equal when the paths are equal.
public final class ItemModel implements ModelItem {
    public static final Creator<ItemModel> CREATOR = new Creator<ItemModel>() {
        @Override
        public ItemModel createFromParcel(Parcel in) {
            return new ItemModel(in.readString(), in.readString());
        }

        @Override
        public ItemModel[] newArray(int size) {
            return new ItemModel[size];
        }
    };

    public final String name;
    public final String path;

    public ItemModel(String name, String path) {
        this.name = name;
        this.path = path;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
    }

    @Override
    public boolean equals(Object o) {
        // A null path in this object throws NullPointerException here and in hashCode; a null path
        // in o simply compares unequal.
        return o instanceof ItemModel && path.equals(((ItemModel) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
