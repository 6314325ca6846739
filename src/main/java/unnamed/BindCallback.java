package unnamed;

import android.view.View;

import com.kongzue.dialogx.interfaces.OnBindView;

/**
 * Binds a dialog's or popup's custom content view (DialogX's OnBindView under the name the
 * annotation tools use).
 */
public abstract class BindCallback<D> extends OnBindView<D> {

    public BindCallback(View customView) {
        super(customView);
    }
}
