package unnamed;

/**
 * Another name of PageView (a title a navigator adapter creates).
 */
public interface PagerTitleView extends PageView {
}
