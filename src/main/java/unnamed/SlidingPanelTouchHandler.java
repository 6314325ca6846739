package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Responsible for the implementation of swipe drag-to-dismiss.
 */
public class SlidingPanelTouchHandler {
    /** Stores the y of the last touch event the drag is measured from. */
    public float touchDownY;
    /** Stores the initial y of the layout. */
    public float layoutY;
    /** Whether the dialog is being dragged. */
    public boolean dragging = false;

    /**
     * Constructs and adds touch listener to the given dialog.
     */
    public SlidingPanelTouchHandler(DialogWindow dialog, DialogWindow.Config cfg) {
        // Registration happens as soon as the handler is built; calling attachTouchListener again
        // replaces the listener on the same root.
        attachTouchListener(dialog, cfg);
    }

    /**
     * Attaches the drag listener to the panel, or to the plain view when there is no scrollable content. The touch
     * handling is removed when the dialog is not draggable.
     */
    public void attachTouchListener(DialogWindow dialog, DialogWindow.Config cfg) {
        // Without a dialog, config or panel nothing is attached or cleared.
        if (dialog == null || cfg == null || cfg.panel == null) {
            return;
        }
        View root;
        if (cfg.scrollable != null) {
            root = cfg.panel;
        } else {
            root = cfg.view;
        }
        if (dialog.isDraggable()) {
            root.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The panel's y at touch-down is kept in layoutY; on release it tells
                            // whether the drag began at the anchor.
                            touchDownY = event.getY();
                            dragging = true;
                            layoutY = cfg.panel.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (dragging) {
                                // The panel moves by the finger's offset from touchDownY. For
                                // example, a panel at 400, touchDownY 50 and event y 80 give 430.
                                float y = cfg.panel.getY() + event.getY() - touchDownY;
                                if (cfg.scrollable != null && cfg.scrollable.isScrollable()) {
                                    // The inside/outside check applies only while the content
                                    // reports that it can scroll.
                                    if (!isTouchWithinView(v, cfg.scrollable, event)) {
                                        // Outside the scrollable's bounds the panel follows the drag, but not above
                                        // the anchor.
                                        if (y < dialog.getAnchor().getY()) {
                                            y = dialog.getAnchor().getY();
                                        }
                                        cfg.panel.setY(y);
                                        break;
                                    } else {
                                        if (y > dialog.getAnchor().getY()) {
                                            // The panel is dragged below the anchor.
                                            if (cfg.scrollable.getScrollDistance() == 0) {
                                                if (cfg.scrollable instanceof Scrollable) {
                                                    // Let the scrollable intercept the touch events.
                                                    cfg.scrollable.setIntercepting(true);
                                                }
                                                cfg.panel.setY(y);
                                                // Returning false leaves the event to the view's own
                                                // onTouchEvent.
                                                return false;
                                            } else {
                                                // The content is scrolled; restart the drag from this point.
                                                touchDownY = event.getY();
                                                break;
                                            }
                                        } else {
                                            // The panel is at or above the anchor and the content scrolls as usual.
                                            if (cfg.scrollable instanceof Scrollable) {
                                                // Disable touch event interception from here on out.
                                                cfg.scrollable.setIntercepting(false);
                                            }
                                            // The panel is pinned to the anchor so that the
                                            // content's scrolling does not move it.
                                            cfg.panel.setY(dialog.getAnchor().getY());
                                            return false;
                                        }
                                    }
                                }
                                // The panel is never placed above the anchor's y.
                                if (y < dialog.getAnchor().getY()) {
                                    y = dialog.getAnchor().getY();
                                }
                                cfg.panel.setY(y);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            dragging = false;

                            // Exact float equality: only a drag that began with the panel exactly
                            // at the anchor uses the absolute rules below.
                            if (layoutY == dialog.getAnchor().getY()) {
                                // SNAP_THRESHOLD is compared as an offset from the anchor here.
                                // Past closed y plus the threshold the
                                // dialog is dismissed; in between, the panel animates to closed y.
                                if (cfg.panel.getY() < dialog.getAnchor().getY() + ViewMode.SNAP_THRESHOLD) {
                                    ObjectAnimator.ofFloat(
                                            cfg.panel, "y", cfg.panel.getY(), dialog.getAnchor().getY())
                                            .setDuration(300)
                                            .start();
                                } else if (cfg.panel.getY() > cfg.getClosedY() + ViewMode.SNAP_THRESHOLD) {
                                    cfg.dismiss();
                                } else {
                                    ObjectAnimator.ofFloat(
                                            cfg.panel, "y", cfg.panel.getY(), cfg.getClosedY())
                                            .setDuration(300)
                                            .start();
                                }
                            } else {
                                // For a drag begun elsewhere, moving up by more than the threshold
                                // opens to the anchor. Moving down by more than it dismisses, and
                                // anything within it returns to closed y.
                                if (cfg.panel.getY() < layoutY - ViewMode.SNAP_THRESHOLD) {
                                    ObjectAnimator.ofFloat(
                                            cfg.panel, "y", cfg.panel.getY(), dialog.getAnchor().getY())
                                            .setDuration(300)
                                            .start();
                                } else if (cfg.panel.getY() > layoutY + ViewMode.SNAP_THRESHOLD) {
                                    cfg.dismiss();
                                } else {
                                    ObjectAnimator.ofFloat(
                                                    cfg.panel, "y", cfg.panel.getY(), cfg.getClosedY())
                                            .setDuration(300)
                                            .start();
                                }
                            }
                            break;
                    }
                    // The event is never consumed here. MOVE and UP reach this listener only if
                    // the view's own handling consumes the DOWN.
                    return false;
                }
            });
        } else {
            if (cfg.scrollable != null) {
                root = cfg.panel;
            }
            if (cfg.scrollable instanceof Scrollable) {
                // Disable touch event interception for the scrollable.
                cfg.scrollable.setIntercepting(false);
            }
            // This clears a listener left by an earlier call made while the dialog was draggable.
            root.setOnTouchListener(null);
        }
    }

    /**
     * Determines whether the touch event is within the view's bounds.
     *
     * @param v The view that receives the touch event.
     * @param scrollable The {@link Scrollable} to get the bounds of.
     * @param event The touch event to be checked.
     * @return Whether the touch event is within the view's bounds.
     */
    public final boolean isTouchWithinView(View v, Scrollable scrollable, MotionEvent event) {
        // The scrollable must be a View subclass, otherwise this cast throws ClassCastException.
        View view = (View) scrollable;

        RectF viewRect = new RectF();
        int[] windowPos = new int[2];
        int[] decorPos = new int[2];
        view.getLocationInWindow(windowPos);
        v.getLocationInWindow(decorPos);

        // Window positions are turned into v's local coordinates, the space in which event.getX()
        // and getY() are given. For example, a scrollable at window y 300 inside v at 200 gives
        // top 100.
        viewRect.left = windowPos[0] - decorPos[0];
        viewRect.top = windowPos[1] - decorPos[1];
        viewRect.right = viewRect.left + view.getWidth();
        viewRect.bottom = viewRect.top + view.getHeight();

        // All four edges count as inside.
        return event.getX() >= viewRect.left && event.getX() <= viewRect.right
                && event.getY() >= viewRect.top && event.getY() <= viewRect.bottom;
    }
}
