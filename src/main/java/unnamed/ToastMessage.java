/*
 * A subclass that forwards context and message to MessageToast and adds no behaviour.
 */
package unnamed;

import android.content.Context;

/**
 * Another name of MessageToast.
 */
public class ToastMessage extends MessageToast {
    public ToastMessage(Context context, String message) {
        super(context, message);
    }
}
