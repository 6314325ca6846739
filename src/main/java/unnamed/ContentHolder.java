/*
 * Gives access to Content and reports whether that content is complete.
 */
package unnamed;

public interface ContentHolder {
	Content getContent();
	boolean isComplete();
}
