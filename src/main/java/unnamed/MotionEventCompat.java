/*
 * Static helpers over MotionEvent for matching input sources and reading the masked action.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventCompat {

    public static boolean isFromSource(MotionEvent event, int source) {
        // Every bit of source must be set in the event's source, so a mask with several bits
        // matches only when all of them are present.
        return (event.getSource() & source) == source;
    }
    
    @Deprecated
    public static int getActionMasked(MotionEvent event) {
        return event.getActionMasked();
    }
}
