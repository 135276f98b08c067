package y0;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

// Renamed surface of androidx.databinding.DataBindingUtil: a is its mapper, a(...) its inflate.
public final class b_2 {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    public static e_2 a(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }
}
