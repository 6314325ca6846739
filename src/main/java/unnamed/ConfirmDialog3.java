package unnamed;

import android.app.Activity;

/**
 * The confirm dialog of the progress dialog's cancel: PromptDialog with the message, a grey
 * "no" and a confirm button.
 */
public class ConfirmDialog3 extends PromptDialog {

    public interface ConfirmListener extends DialogListener {
    }

    public ConfirmDialog3(Activity activity) {
        super(activity);
    }

    public void setMessage(String message, String cancelText, String confirmText) {
        showMessage(message, confirmText, cancelText, "#999999");
    }

    public void setConfirmListener(ConfirmListener listener) {
        setListener(listener);
    }

    public void show() {
        showCentered();
    }
}
