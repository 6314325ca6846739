/*
 * Exposes an AndroidX ActivityResultRegistry through one getter.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;

public interface ResultRegistryOwner {
    ActivityResultRegistry getActivityResultRegistry();
}
