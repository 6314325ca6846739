/*
 * Groups Android framework attribute ids into int arrays, one for each set of transition-related
 * attributes. The trailing number on each entry is its index in its array, so inserting or
 * reordering entries shifts the index of each later attribute. The single-entry arrays keep their
 * attribute at index 0.
 */
package unnamed;

import android.annotation.SuppressLint;

/**
 * Suppresses lint's InlinedApi warning, which is raised when framework constants newer than the
 * minimum API level are used.
 */
@SuppressLint("InlinedApi")
public class TransitionAttrs {
    public static final int[] TRANSITION_TARGET = new int[] {
            android.R.attr.targetClass, // 0
            android.R.attr.targetId, // 1
            android.R.attr.excludeId, // 2
            android.R.attr.excludeClass, // 3
            android.R.attr.targetName, // 4
            android.R.attr.excludeName, // 5
    };
    public static final int[] TRANSITION_SCENES = new int[] {
            android.R.attr.fromScene, // 0
            android.R.attr.toScene, // 1
            android.R.attr.transition, // 2
    };
    public static final int[] TRANSITION_ANIMATION = new int[] {
            android.R.attr.interpolator, // 0
            android.R.attr.duration, // 1
            android.R.attr.startDelay, // 2
            android.R.attr.matchOrder, // 3
    };
    public static final int[] CHANGE_BOUNDS_CLIP = new int[] {
            android.R.attr.resizeClip // 0
    };
    public static final int[] TRANSITION_VISIBILITY_MODE = new int[] {
            android.R.attr.transitionVisibilityMode // 0
    };
    public static final int[] FADING_MODE = new int[] {
            android.R.attr.fadingMode // 0
    };
    public static final int[] TRANSITION_REPARENT = new int[] {
            android.R.attr.reparent, // 0
            android.R.attr.reparentWithOverlay //1
    };
    public static final int[] SLIDE_EDGE = new int[] {
            android.R.attr.slideEdge // 0
    };
    public static final int[] TRANSITION_ORDERING = new int[] {
            android.R.attr.transitionOrdering // 0
    };
    public static final int[] ARC_MOTION = new int[] {
            android.R.attr.minimumHorizontalAngle, // 0
            android.R.attr.minimumVerticalAngle, // 1
            android.R.attr.maximumAngle // 2
    };

    /**
     * This single-entry array holds the path-data attribute id at index 0.
     */
    public static final int[] PATTERN_PATH_DATA = new int[] {
            android.R.attr.patternPathData // 0
    };
}
