// Stand-in for the mapper of androidx.databinding:databinding-adapters (no registry serves it):
// that library has no layouts of its own, so it maps none.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import unnamed.BinderMapper;
import unnamed.BindingComponent;

public class DataBinderMapperImpl extends BinderMapper {
    @Override
    public ViewDataBinding getBinding(BindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getBindingForViews(BindingComponent component, View[] views, int layoutId) {
        return null;
    }
}
