package unnamed;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;

/**
 * Show and dismiss callbacks of a dialog or popup. It is DialogX's DialogLifecycleCallback, so a
 * DialogX dialog takes it as it is; a popup that is no DialogX dialog calls onShow and onDismiss
 * itself.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class LifecycleCallback<T> extends DialogLifecycleCallback {

    public void onShow(T dialog) {
    }

    public void onDismiss(T dialog) {
    }

    @Override
    public void onShow(BaseDialog dialog) {
        onShow((T) dialog);
    }

    @Override
    public void onDismiss(BaseDialog dialog) {
        onDismiss((T) dialog);
    }
}
