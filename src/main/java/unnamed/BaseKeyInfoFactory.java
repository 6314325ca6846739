package unnamed;

/**
 * Base of the {@link KeyInfoProvider} implementations.
 */
public abstract class BaseKeyInfoFactory implements KeyInfoProvider {
}
