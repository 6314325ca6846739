/*
 * A subclass that passes context and message straight to MessageToast and adds nothing.
 */
package unnamed;

import android.content.Context;

/**
 * Another name of MessageToast.
 */
public class TipToast extends MessageToast {
    public TipToast(Context context, String message) {
        super(context, message);
    }
}
