package unnamed;

/**
 * Preconditions under the name SingleObjectPool and ValueWrapperRegistry use.
 */
public final class CacheKeys extends Preconditions {
}
