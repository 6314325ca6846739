package unnamed;

/**
 * Another name of BindingFragment, which the app's fragments extend.
 */
public abstract class BaseBindingFragment<Binding> extends BindingFragment<Binding> {
}
