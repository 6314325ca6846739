/*
 * Supplies a string through a single getText call.
 */
package unnamed;

public interface TextProvider {
    String getText();
}
