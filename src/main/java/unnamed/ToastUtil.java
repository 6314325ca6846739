/*
 * A subclass that passes its context and message through to MessageToast with nothing added.
 */
package unnamed;

import android.content.Context;

/**
 * Another name of MessageToast.
 */
public class ToastUtil extends MessageToast {
    public ToastUtil(Context context, String message) {
        super(context, message);
    }
}
