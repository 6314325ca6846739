package unnamed;

/**
 * Builds a ModelLoader; multiFactory gives the loaders it may delegate to.
 */
public interface ModelLoaderFactory<T, Y> {
    ModelLoader<T, Y> build(ModelLoaderFactories multiFactory);
}
