package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * Maps a data-binding layout id to its generated binding (androidx.databinding.DataBinderMapper).
 * A mapper returns null for a layout it doesn't know, and names in getDependencies the mappers to
 * ask next.
 */
public abstract class BinderMapper {
    public abstract ViewDataBinding getBinding(BindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getBindingForViews(BindingComponent component, View[] views, int layoutId);

    public List<BinderMapper> getDependencies() {
        return Collections.emptyList();
    }
}
