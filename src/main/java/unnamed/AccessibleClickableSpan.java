package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A ClickableSpan that stores the id of the span, a handler and an action. A click passes the action and the span
 * id to the handler.
 */
public final class AccessibleClickableSpan extends ClickableSpan {
    public final int spanId;
    public final AccessibilityActionHandler handler;
    public final int action;

    public AccessibleClickableSpan(
            int spanId, AccessibilityActionHandler handler, int action) {
        this.spanId = spanId;
        this.handler = handler;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        Bundle arguments = new Bundle();
        // The handler receives the span id under this key, so it must read the same string.
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        handler.performAction(action, arguments);
    }
}
