/*
 * Base fragment that builds a view binding by reflection and drives subclass setup from
 * onCreateView. That method records the saved state, calls the binding class's static inflate,
 * then calls setupViews with the attached context and bindViews with the binding's root, and
 * returns that root. The context stored in onAttach is what getContext returns, and the instance
 * is retained across configuration changes.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;

public abstract class BindingFragment<Binding> extends Fragment {
    public final String TAG = getClass().getSimpleName();
    public Context context;
    public Bundle savedState;
    public Binding binding;
    public int count = 0;

    public abstract void setupViews(Context context);

    public abstract void bindViews(View view);

    public final void setSavedState(Bundle savedState) {
        this.savedState = savedState;
    }

    // Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the binding class given as type argument.
    @SuppressWarnings("unchecked")
    public final void inflateBinding(ViewGroup container) {
        // Reads the first type argument of the direct generic superclass, so a concrete subclass
        // must extend BindingFragment<SomeBinding> itself. A class whose superclass is not
        // parameterized fails this cast with a ClassCastException.
        Class<Binding> bindingClass = (Class<Binding>) ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[0];
        try {
            binding = (Binding) bindingClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, getLayoutInflater(), container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here: setupViews and bindViews expect savedState and binding to be set
        // already.
        setSavedState(savedInstanceState);
        inflateBinding(container);
        setupViews(context);
        // The type argument must be a ViewBinding, since both the bound view and the returned view
        // are its root.
        bindViews(((androidx.viewbinding.ViewBinding) binding).getRoot());

        return ((androidx.viewbinding.ViewBinding) binding).getRoot();
    }

    @Override
    public Context getContext() {
        return context;
    }
}
