package unnamed;

/**
 * {@link Disposable} under another name: the handle of a running load, to stop it.
 */
public interface OOo00u938OOo00uddau938 extends Disposable {
}
