package unnamed;

import androidx.core.app.NotificationCompat;

/**
 * The name the service uses for NotificationCompat (its Builder).
 */
public class NotificationHelper extends NotificationCompat {
}
