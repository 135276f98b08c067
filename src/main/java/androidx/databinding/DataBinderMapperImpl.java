package androidx.databinding;

import android.view.View;

/**
 * What the data binding annotation processor generates; DataBindingUtil loads this class by name.
 * There is no processor in this Maven build, so it is written by hand.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.dorvivel.nature.wallpapers.DataBinderMapperImpl());
    }

    public y0.e_2 b(View view, int layoutId) {
        return (y0.e_2) getDataBinder(null, view, layoutId);
    }
}
