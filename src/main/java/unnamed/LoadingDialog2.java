package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kongzue.dialogx.dialogs.WaitDialog;

/**
 * The one "please wait" dialog with a message (DialogX's WaitDialog): show replaces its text,
 * dismiss closes it.
 */
public class LoadingDialog2 {

    public static void show(String message) {
        WaitDialog.show(message);
    }

    public static void show(Context context, String message) {
        if (context instanceof Activity) {
            WaitDialog.show((Activity) context, message);
        } else {
            WaitDialog.show(message);
        }
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void dismiss() {
        WaitDialog.dismiss();
    }

    // Whether the wait dialog is showing (the name the merge screen asks it by)
    public boolean isShowing() {
        WaitDialog dialog = WaitDialog.getInstance();
        return dialog != null && dialog.isShow();
    }
}
