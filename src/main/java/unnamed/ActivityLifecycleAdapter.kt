/*
 * Implements each activity lifecycle callback as a no-op, so an Application can register a
 * subclass that reacts only to the events it overrides.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

// Empty defaults so subclasses override only the callbacks they need.
abstract class ActivityLifecycleAdapter :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {}
    /**
     * Leaving outState untouched adds nothing to the activity's saved state.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    /**
     * bundle is null when the activity starts fresh rather than being recreated from saved state.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
}
