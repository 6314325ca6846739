package unnamed;

import android.content.Context;

/**
 * A dialog made by a subclass from a BindingDialog.Builder; show and dismiss act on that dialog.
 */
public class BaseDialog2 {
    public Context context;
    public BindingDialog dialog;

    public BaseDialog2(Context context) {
        this.context = context;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
