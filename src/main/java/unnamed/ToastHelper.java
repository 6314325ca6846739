/*
 * A subclass that hands its context and message to MessageToast unchanged and adds nothing.
 */
package unnamed;

import android.content.Context;

/**
 * Another name of MessageToast.
 */
public class ToastHelper extends MessageToast {
    public ToastHelper(Context context, String message) {
        super(context, message);
    }
}
