/*
 * A MessageToast that differs only in its background, which backgroundColor sets to COLOR_ERROR.
 */
package unnamed;

import android.content.Context;

/**
 * MessageToast in the error colour.
 */
public class ErrorToast extends MessageToast {
    public ErrorToast(Context context, String message) {
        super(context, message);
    }

    @Override
    public int backgroundColor() {
        return COLOR_ERROR;
    }
}
