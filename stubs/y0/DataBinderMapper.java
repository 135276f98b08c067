/*
 * Only the single-view lookup works: the view-array lookup and convertBrIdToString give null, and
 * getLayoutId gives 0.
 */
package y0;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import java.util.List;

// Renamed surface of androidx.databinding.DataBinderMapper: a() = collectDependencies, b() = getDataBinder.
public abstract class DataBinderMapper extends androidx.databinding.DataBinderMapper {
    public abstract List a();

    public abstract ViewDataBinding b(View view, int layoutId);

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        return a();
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return b(view, layoutId);
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
