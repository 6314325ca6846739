package unnamed;

/**
 * A marker type; SubMarker extends it.
 */
public interface Marker3 {
}
