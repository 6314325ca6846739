package unnamed;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;

/**
 * Show and dismiss callbacks of a dialog or popup (DialogX's DialogLifecycleCallback under the name
 * the annotation tools use).
 */
public abstract class LifecycleCallback<T extends BaseDialog> extends DialogLifecycleCallback<T> {
}
