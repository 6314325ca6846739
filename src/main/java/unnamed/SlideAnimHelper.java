package unnamed;

/**
 * The name the split screen uses for ViewSlideAnimator.
 */
public class SlideAnimHelper extends ViewSlideAnimator {
}
