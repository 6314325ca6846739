/*
 * Chooses the next item to focus among items whose screen rectangles come from caller-supplied
 * providers. For forward and backward moves, findNextFocusInGroup sorts every item into reading
 * order with ScreenOrderComparator and steps one slot from the current item through findNext or
 * findPrevious. For arrow moves, findNearestFocusable scans each item and keeps the one
 * isBetterCandidate ranks highest. That ranking filters with isCandidate, prefers beam overlap
 * through isPreferredCandidate, and otherwise compares calculateScore on gap and center offset.
 * Direction arguments are View focus constants; unsupported ones throw IllegalArgumentException.
 */
package unnamed;

import static android.view.View.FOCUS_BACKWARD;
import static android.view.View.FOCUS_DOWN;
import static android.view.View.FOCUS_FORWARD;
import static android.view.View.FOCUS_LEFT;
import static android.view.View.FOCUS_RIGHT;
import static android.view.View.FOCUS_UP;
import static java.lang.Math.abs;
import static java.lang.Math.max;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FocusFinder {

    /**
     * Gives indexed access to the items of any list type, so the search needs no java.util.List.
     */
    public interface ItemProvider<T, V> {
        int getCount(T list);
        V getItem(T list, int index);
    }

    /**
     * Must fill outBounds with the item's rectangle, and all items must be in one coordinate space
     * because rects are compared directly.
     */
    public interface BoundsProvider<T> {
        void getBounds(T item, Rect outBounds);
    }

    /**
     * Orders items by top, then left edge, then bottom, then right edge; under RTL both horizontal
     * steps are reversed.
     */
    public static class ScreenOrderComparator<T> implements Comparator<T> {

        public final boolean isRtl;
        public final BoundsProvider<T> boundsProvider;
        /**
         * Scratch rects reused by every compare call to avoid allocation, so one comparator must
         * not be shared by threads sorting at the same time.
         */
        public final Rect firstRect = new Rect();
        public final Rect secondRect = new Rect();

        public ScreenOrderComparator(boolean isRtl, BoundsProvider<T> boundsProvider) {
            this.isRtl = isRtl;
            this.boundsProvider = boundsProvider;
        }

        @Override
        public int compare(T first, T second) {
            Rect firstRect = this.firstRect;
            Rect secondRect = this.secondRect;

            boundsProvider.getBounds(first, firstRect);
            boundsProvider.getBounds(second, secondRect);

            if (firstRect.top < secondRect.top) {
                return -1;
            } else if (firstRect.top > secondRect.top) {
                return 1;
            } else if (firstRect.left < secondRect.left) {
                // Under RTL, of two items with equal tops, lefts 10 and 50 give +1, so the item at
                // 50 sorts first.
                return isRtl ? 1 : -1;
            } else if (firstRect.left > secondRect.left) {
                return isRtl ? -1 : 1;
            } else if (firstRect.bottom < secondRect.bottom) {
                return -1;
            } else if (firstRect.bottom > secondRect.bottom) {
                return 1;
            } else if (firstRect.right < secondRect.right) {
                return isRtl ? 1 : -1;
            } else if (firstRect.right > secondRect.right) {
                return isRtl ? -1 : 1;
            } else {
                return 0;
            }
        }
    }

    public static <L, T> T findNextFocusInGroup(L list, ItemProvider<L, T> itemProvider, BoundsProvider<T> boundsProvider, T currentFocused, int direction, boolean isRtl, boolean wrap) {
        int count = itemProvider.getCount(list);
        ArrayList<T> focusables = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            focusables.add(itemProvider.getItem(list, i));
        }

        // Sorting by screen position means forward and backward follow reading order rather than
        // the provider's index order.
        Collections.sort(focusables, new ScreenOrderComparator<>(isRtl, boundsProvider));
        switch (direction) {
            case FOCUS_FORWARD:
                return findNext(currentFocused, focusables, wrap);
            case FOCUS_BACKWARD:
                return findPrevious(currentFocused, focusables, wrap);
        }
        // Reached only when direction is neither forward nor backward.
        throw new IllegalArgumentException("direction must be one of {FOCUS_FORWARD, FOCUS_BACKWARD}.");
    }

    public static <L, T> T findNearestFocusable(L list, ItemProvider<L, T> itemProvider, BoundsProvider<T> boundsProvider, T currentFocused, Rect currentRect, int direction) {

        // Start from a rect just past the source on the opposite side, so any real candidate beats it.
        Rect bestRect = new Rect(currentRect);
        switch (direction) {
            case FOCUS_UP:
                // For UP with a source spanning top 100 to bottom 140, the start rect spans 141 to
                // 181, which fails isCandidate, so the first real candidate always replaces it.
                bestRect.offset(0, 1 + currentRect.height());
                break;
            case FOCUS_DOWN:
                bestRect.offset(0, -(1 + currentRect.height()));
                break;
            case FOCUS_LEFT:
                bestRect.offset(1 + currentRect.width(), 0);
                break;
            case FOCUS_RIGHT:
                bestRect.offset(-(1 + currentRect.width()), 0);
                break;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }

        T bestItem = null;
        int count = itemProvider.getCount(list);
        Rect cachedRect = new Rect();
        for (int i = 0; i < count; i++) {
            T item = itemProvider.getItem(list, i);
            // The focused item is skipped by reference, not by equals.
            if (item == currentFocused) {
                continue;
            }
            boundsProvider.getBounds(item, cachedRect);
            // Replacement needs a strict win, so when two items tie the one with the lower index
            // is kept.
            if (isBetterCandidate(direction, currentRect, cachedRect, bestRect)) {
                bestItem = item;
                bestRect.set(cachedRect);
            }
        }
        // Stays null when no item qualifies in that direction.
        return bestItem;
    }

    /**
     * Tells whether the third rect beats the fourth by beam alone. It only can if the third
     * overlaps the source's beam and the fourth does not. It then wins outright when the fourth is
     * not wholly past the source or the move is horizontal. For vertical moves it wins only when
     * its gap is smaller than the fourth's edge distance.
     */
    public static boolean isPreferredCandidate(int direction, Rect sourceRect, Rect currentBestRect, Rect candidateRect) {
        boolean candidateInBeam = isInBeam(direction, sourceRect, currentBestRect);
        boolean currentBestInBeam = isInBeam(direction, sourceRect, candidateRect);
        if (currentBestInBeam || !candidateInBeam) {
            return false;
        }

        if (!isFullyBefore(direction, sourceRect, candidateRect)) {
            return true;
        }

        if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
            return true;
        }

        // Moving UP from top 100, a third rect with bottom 90 has gap 10, and a fourth with top 40
        // has edge distance 60, so 10 < 60 and the third wins.
        return getPositiveGap(direction, sourceRect, currentBestRect) < getMinDistance(direction, sourceRect, candidateRect);
    }

    /**
     * The beam is the source's band across the move axis; edges are inclusive, so a rect sharing
     * only one edge coordinate is in the beam.
     */
    public static boolean isInBeam(int direction, Rect sourceRect, Rect candidateRect) {
        switch (direction) {
            case FOCUS_UP:
            case FOCUS_DOWN:
                return candidateRect.right >= sourceRect.left && candidateRect.left <= sourceRect.right;
            case FOCUS_LEFT:
            case FOCUS_RIGHT:
                return candidateRect.bottom >= sourceRect.top && candidateRect.top <= sourceRect.bottom;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    public static int calculateScore(int gap, int centerDistance) {
        // Both terms are squared and the gap along the move weighs 13 times more. Gap 10 with
        // offset 20 scores 1300 + 400 = 1700, so it loses to gap 0 with offset 40, which scores
        // 1600.
        return 13 * gap * gap + centerDistance * centerDistance;
    }

    public static int getPositiveGap(int direction, Rect sourceRect, Rect candidateRect) {
        // Overlapping rects give a negative raw gap, which is clamped to 0.
        return max(0, getGapInDirection(direction, sourceRect, candidateRect));
    }

    public static int getMinDistance(int direction, Rect sourceRect, Rect candidateRect) {
        // Floored at 1, so the comparison in isPreferredCandidate never compares against zero or a
        // negative distance.
        return max(1, getEdgeDistance(direction, sourceRect, candidateRect));
    }

    /**
     * Offset between centers on the axis across the move, using integer halving of width or
     * height.
     */
    public static int getCenterDistance(int direction, Rect sourceRect, Rect candidateRect) {
        switch (direction) {
            case FOCUS_UP:
            case FOCUS_DOWN:
                return abs((sourceRect.left + sourceRect.width() / 2) - (candidateRect.left + candidateRect.width() / 2));
            case FOCUS_LEFT:
            case FOCUS_RIGHT:
                return abs((sourceRect.top + sourceRect.height() / 2) - (candidateRect.top + candidateRect.height() / 2));
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Distance between matching edges in the move direction, for example tops for UP.
     */
    public static int getEdgeDistance(int direction, Rect src, Rect dest) {
        switch (direction) {
            case FOCUS_UP:
                return src.top - dest.top;
            case FOCUS_RIGHT:
                return dest.right - src.right;
            case FOCUS_DOWN:
                return dest.bottom - src.bottom;
            case FOCUS_LEFT:
                return src.left - dest.left;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Distance from the source's leading edge to the candidate's facing edge; it is negative when
     * they overlap.
     */
    public static int getGapInDirection(int direction, Rect src, Rect dest) {
        switch (direction) {
            case FOCUS_UP:
                return src.top - dest.bottom;
            case FOCUS_RIGHT:
                return dest.left - src.right;
            case FOCUS_DOWN:
                return dest.top - src.bottom;
            case FOCUS_LEFT:
                return src.left - dest.right;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * True when the candidate lies wholly past the source's leading edge, with touching edges
     * allowed.
     */
    public static boolean isFullyBefore(int direction, Rect sourceRect, Rect candidateRect) {
        switch (direction) {
            case FOCUS_UP:
                return sourceRect.top >= candidateRect.bottom;
            case FOCUS_RIGHT:
                return sourceRect.right <= candidateRect.left;
            case FOCUS_DOWN:
                return sourceRect.bottom <= candidateRect.top;
            case FOCUS_LEFT:
                return sourceRect.left >= candidateRect.right;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * A rect qualifies when its far edge lies strictly beyond the source's leading edge and it
     * also reaches past the source's trailing edge or starts past the leading one. For UP from top
     * 100 and bottom 140, a rect from 90 to 120 qualifies, while one from 100 to 130 does not,
     * because its top is not above 100.
     */
    public static boolean isCandidate(Rect sourceRect, Rect candidateRect, int direction) {
        switch (direction) {
            case FOCUS_UP:
                // candidateRect should not be below sourceRect;
                return (sourceRect.bottom > candidateRect.bottom || sourceRect.top >= candidateRect.bottom) &&
                        sourceRect.top > candidateRect.top;
            case FOCUS_RIGHT:
                // candidateRect should not be at left of sourceRect;
                return (sourceRect.left < candidateRect.left || sourceRect.right <= candidateRect.left) &&
                        sourceRect.right < candidateRect.right;
            case FOCUS_DOWN:
                // top should not be higher than sourceRect;
                return (sourceRect.top < candidateRect.top || sourceRect.bottom <= candidateRect.top) &&
                        sourceRect.bottom < candidateRect.bottom;
            case FOCUS_LEFT:
                return (sourceRect.right > candidateRect.right || sourceRect.left >= candidateRect.right) &&
                        sourceRect.left > candidateRect.left;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Answers whether tempRect1 should replace tempRect2. A non-candidate never wins, and a valid
     * rect beats an invalid best. Beam preference is then checked both ways, and only after that
     * does the strictly lower score win. Ties keep tempRect2.
     */
    public static boolean isBetterCandidate(int direction, Rect focusedRect, Rect tempRect1, Rect tempRect2) {
        if (!isCandidate(focusedRect, tempRect1, direction)) {
            return false;
        }
        if (!isCandidate(focusedRect, tempRect2, direction)) {
            return true;
        }
        if (isPreferredCandidate(direction, focusedRect, tempRect1, tempRect2)) {
            return true;
        }
        if (isPreferredCandidate(direction, focusedRect, tempRect2, tempRect1)) {
            return false;
        }
        return calculateScore(getPositiveGap(direction, focusedRect, tempRect1), getCenterDistance(direction, focusedRect, tempRect1)) < calculateScore(getPositiveGap(direction, focusedRect, tempRect2), getCenterDistance(direction, focusedRect, tempRect2));
    }

    public static <T> T findPrevious(T current, ArrayList<T> focusables, boolean wrap) {
        int count = focusables.size();
        // A null current starts past the end, so the last item is returned. A current not in the
        // list gives -1 and falls through to wrap or null.
        int position = current == null ? count : focusables.indexOf(current);
        if (--position >= 0) {
            return focusables.get(position);
        } else if (wrap && count > 0) {
            return focusables.get(count - 1);
        }
        return null;
    }

    public static <T> T findNext(T current, ArrayList<T> focusables, boolean wrap) {
        int count = focusables.size();
        // lastIndexOf means that with duplicates the step starts from the last copy. A null or
        // absent current gives -1, so the first item is returned when one exists.
        int position = current == null ? -1 : focusables.lastIndexOf(current);
        if (++position < count) {
            return focusables.get(position);
        } else if (wrap && count > 0) {
            return focusables.get(0);
        }
        return null;
    }
}
