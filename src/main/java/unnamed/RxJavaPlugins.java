package unnamed;

/**
 * Same hooks as ErrorLogger under the name BaseFusionSubscriber uses.
 */
public final class RxJavaPlugins extends ErrorLogger {
}
