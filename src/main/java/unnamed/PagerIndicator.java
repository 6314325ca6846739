package unnamed;

/**
 * Another name of HeaderView (the indicator a navigator adapter creates).
 */
public interface PagerIndicator extends HeaderView {
}
