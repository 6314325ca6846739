/*
 * Declares one no-argument initialize call for implementing classes.
 */
package unnamed;

public interface Initializable {
    void initialize();
}
