/*
 * Builds a MessageToast from the given context and message and adds nothing else.
 */
package unnamed;

import android.content.Context;

/**
 * Another name of MessageToast.
 */
public class CustomToast extends MessageToast {
    public CustomToast(Context context, String message) {
        super(context, message);
    }
}
