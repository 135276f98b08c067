/*
 * Maps no layouts: b gives null for every view and layout id.
 */
package androidx.databinding.library.baseAdapters;

import android.view.View;

// Databinding-adapters mapper stand-in: maps nothing.
public class DataBinderMapperImpl extends y0.DataBinderMapper {
    @Override
    public java.util.List a() {
        return java.util.Collections.emptyList();
    }

    @Override
    public y0.ViewDataBinding b(View view, int layoutId) {
        return null;
    }
}
