package unnamed;

/**
 * The name the split screen uses for Pages.
 */
public class PageSelectable extends Pages {
}
