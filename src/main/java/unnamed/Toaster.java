/*
 * A subclass that gives context and message to MessageToast and adds nothing.
 */
package unnamed;

import android.content.Context;

/**
 * Another name of MessageToast.
 */
public class Toaster extends MessageToast {
    public Toaster(Context context, String message) {
        super(context, message);
    }
}
