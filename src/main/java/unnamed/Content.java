package unnamed;

/**
 * Content a ContentHolder holds.
 */
public interface Content {
}
