package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates a binding: a data-binding layout by id, or, for an activity, the view binding named as
 * the first type argument of its binding base class.
 */
public final class BindingInflater {
    private BindingInflater() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return DataBindingDefaults.inflate(inflater, layoutId, parent, attachToParent,
                DataBindingDefaults.getDefaultComponent());
    }

    /**
     * Calls the static inflate(LayoutInflater) of the binding class the activity's class hierarchy
     * names first; null when there is none or it fails.
     */
    public static Object inflate(Activity activity) {
        for (Class<?> c = activity.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class && androidx.viewbinding.ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                try {
                    return ((Class<?>) arg).getMethod("inflate", LayoutInflater.class)
                            .invoke(null, activity.getLayoutInflater());
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }
}
