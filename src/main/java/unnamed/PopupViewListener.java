package unnamed;

import android.view.View;

/**
 * The content view of a {@link PopupBuilder}, and the call that fills it when the popup is made.
 */
public abstract class PopupViewListener<T> {
    public final View view;

    public PopupViewListener(View view) {
        this.view = view;
    }

    public abstract void onBindView(T popup, View rootView);
}
