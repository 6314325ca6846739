/*
 * Callback extending DialogListener that gets the dialog and view on a long click and returns a
 * boolean.
 */
package unnamed;

import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;

public interface DialogViewListener<D extends BaseDialog> extends DialogListener {
    boolean onLongClick(D dialog, View v);
}
