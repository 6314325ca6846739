/*
 * Joins the Marker2 tag with the dialog button listener, fixing onClick to take the dialog of type
 * D and the clicked view and return a boolean.
 */
package unnamed;

import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

public interface DialogViewListener2<D extends BaseDialog> extends Marker2, OnDialogButtonClickListener<D> {
  boolean onClick(D paramD, View paramView);
}
