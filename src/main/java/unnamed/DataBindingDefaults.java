package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Entry point of data binding (androidx.databinding.DataBindingUtil): the default component, and
 * inflating or binding a layout through the app's mapper and the mappers it depends on.
 */
public final class DataBindingDefaults {
    private static BindingComponent defaultComponent;
    private static List<BinderMapper> mappers;

    private DataBindingDefaults() {
    }

    public static BindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    public static BindingComponent defaultComponent() {
        return defaultComponent;
    }

    /** Inflates layoutId for an activity (not attached; the caller sets it as content). */
    public static <T extends ViewDataBinding> T inflate(Activity activity, int layoutId) {
        return inflate(activity.getLayoutInflater(), layoutId, null, false, defaultComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, BindingComponent component) {
        int before = attachToParent && parent != null ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent && parent != null) {
            // inflate returned the parent: the layout's root is the child it added.
            view = parent.getChildAt(before);
        }
        return bind(component, view, layoutId);
    }

    /** The binding for root view, made by the first mapper that knows layoutId; null if none does. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(BindingComponent component, View view, int layoutId) {
        for (BinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getBinding(component, view, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static synchronized List<BinderMapper> mappers() {
        if (mappers == null) {
            List<BinderMapper> all = new ArrayList<>();
            Set<Class<?>> seen = new HashSet<>();
            add(new DataBinderMapperImpl(), all, seen);
            mappers = all;
        }
        return mappers;
    }

    private static void add(BinderMapper mapper, List<BinderMapper> all, Set<Class<?>> seen) {
        if (!seen.add(mapper.getClass())) {
            return;
        }
        all.add(mapper);
        for (BinderMapper dependency : mapper.getDependencies()) {
            add(dependency, all, seen);
        }
    }
}
