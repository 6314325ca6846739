package unnamed;

/**
 * Scrolling content inside a draggable sheet: whether it can scroll, how far it is scrolled, and
 * whether it takes the touch events itself.
 */
public interface Scrollable {
    boolean isScrollable();

    int getScrollDistance();

    void setIntercepting(boolean intercepting);
}
