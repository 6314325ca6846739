/*
 * Supplies a new Notification.Builder on demand through its single factory method.
 */
package unnamed;

import android.app.Notification;

public interface NotificationBuilderProvider {
    Notification.Builder createBuilder();
}
