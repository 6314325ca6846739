package unnamed;

import android.content.Context;

/**
 * Another name of BindingFragment, which the app's fragments extend.
 */
public abstract class BaseFragment<Binding> extends BindingFragment<Binding> {
    // Some fragments set up their views in onLoad
    @Override
    public void setupViews(Context context) {
        onLoad(context);
    }

    public void onLoad(Context context) {
    }
}
