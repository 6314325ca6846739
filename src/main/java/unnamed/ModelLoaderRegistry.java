/*
 * Maps a model class to the loaders able to handle it. Each list is built once through
 * ModelLoaderFactories and kept in LoaderCache until a new factory is added. getLoadersForModel
 * then narrows the class-level list to the loaders whose handles accepts the given instance. Class
 * lookups and registration are synchronized on the registry, but the per-instance filtering runs
 * outside the lock, on the unmodifiable cached list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {

  public final ModelLoaderFactories factory;
  public final LoaderCache loaderCache;

  public ModelLoaderRegistry(Pool<List<Throwable>> throwablePool) {
    this(new ModelLoaderFactories(throwablePool));
  }

  public ModelLoaderRegistry(ModelLoaderFactories factory) {
    this.loaderCache = new LoaderCache();
    this.factory = factory;
  }

  public final synchronized <A> List<ModelLoader<A, ?>> getLoadersForClass(Class<A> modelClass) {
    List<ModelLoader<A, ?>> loaders = this.loaderCache.getLoaders(modelClass);
    if (loaders == null) {
      // Wrapped as unmodifiable because this same list is handed to every caller for the class
      // until the cache is cleared.
      loaders = Collections.unmodifiableList(this.factory.build(modelClass));
      this.loaderCache.cacheLoaders(modelClass, loaders);
    }
    return loaders;
  }

  @SuppressWarnings("unchecked")
  public static <A> Class<A> getModelClass(A model) {
    return (Class<A>) model.getClass();
  }

  public <A> List<ModelLoader<A, ?>> getLoadersForModel(A model) {
    List<ModelLoader<A, ?>> modelLoaders = this.getLoadersForClass(getModelClass(model));
    int size = modelLoaders.size();
    List<ModelLoader<A, ?>> filteredLoaders = Collections.emptyList();
    boolean isEmpty = true;
    for (int i = 0; i < size; i++) {
      ModelLoader<A, ?> loader = modelLoaders.get(i);
      if (loader.handles(model)) {
        if (isEmpty) {
          // Allocated only at the first match and sized to the loaders that remain; for example,
          // with size 5 and the first match at index 2 the capacity is 3. If nothing matches, the
          // shared empty list is returned.
          filteredLoaders = new ArrayList<>(size - i);
          isEmpty = false;
        }
        filteredLoaders.add(loader);
      }
    }
    return filteredLoaders;
  }

  public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
    return this.factory.getDataClasses(modelClass);
  }

  public synchronized <Model, Data> void add(
      Class<Model> modelClass,
      Class<Data> dataClass,
      ModelLoaderFactory<? extends Model, ? extends Data> factory) {
    this.factory.add(modelClass, dataClass, factory);
    // Cached lists were built from the old set of factories, so they are dropped and rebuilt on
    // the next lookup.
    this.loaderCache.clear();
  }

  public static class LoaderCache {
    public final Map<Class<?>, CachedLoaders<?>> loaderMap = new HashMap<>();

    public void clear() {
      this.loaderMap.clear();
    }

    public <Model> void cacheLoaders(Class<Model> modelClass, List<ModelLoader<Model, ?>> loaders) {
      CachedLoaders<?> previous = this.loaderMap.put(modelClass, new CachedLoaders<>(loaders));
      if (previous != null) {
        // getLoadersForClass stores a list only after a miss and under the registry lock, so a
        // second entry for one class is treated as an error.
        throw new IllegalStateException("Already cached loaders for model: " + modelClass);
      }
    }

    @SuppressWarnings("unchecked")
    public <Model> List<ModelLoader<Model, ?>> getLoaders(Class<Model> modelClass) {
      CachedLoaders<Model> cachedLoaders = (CachedLoaders<Model>) this.loaderMap.get(modelClass);
      return cachedLoaders == null ? null : cachedLoaders.loaders;
    }

    public static class CachedLoaders<Model> {
      public final List<ModelLoader<Model, ?>> loaders;

      public CachedLoaders(List<ModelLoader<Model, ?>> loaders) {
        this.loaders = loaders;
      }
    }
  }
}
