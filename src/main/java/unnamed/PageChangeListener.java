/*
 * Callbacks for page load and refresh events, scroll offsets, page selection and scroll-state
 * changes.
 */
package unnamed;

public interface PageChangeListener {

    void onPageLoaded();

    void onPageRefresh();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
