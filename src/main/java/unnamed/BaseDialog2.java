package unnamed;

import android.content.Context;

/**
 * A dialog screen built from a BindingDialog: subclasses build it (buildDialog) into dialog; show,
 * dismiss and closeDialog act on it.
 */
public abstract class BaseDialog2 {
    public Context context;
    public BindingDialog<?> dialog;

    public BaseDialog2(Context context) {
        this.context = context;
    }

    public void buildDialog() {
    }

    // Closing from inside the dialog; subclasses also tell their listener
    public void closeDialog() {
        dismiss();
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
