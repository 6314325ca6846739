package unnamed;

import android.os.Bundle;

/**
 * Performs an accessibility action on a node, as a clickable span asks.
 */
public interface AccessibilityActionHandler {
    boolean performAction(int action, Bundle arguments);
}
