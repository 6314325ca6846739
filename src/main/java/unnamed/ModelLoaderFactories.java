/*
 * Keeps factory registrations in a list and turns them into loaders for a model class on demand.
 * Every method synchronizes on the registry, so adds and lookups from different threads see one
 * consistent list. build creates fresh loaders from the matching factories on each call and passes
 * the registry in, so a factory can build the loaders it delegates to. An entry matches when its
 * registered model class is the asked class or a supertype of it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered loader factories, each for a model class and a data class, in order of adding.
 */
public class ModelLoaderFactories {
    public final List<Entry<?, ?>> entries = new ArrayList<>();
    public final Pool<List<Throwable>> throwablePool;

    public ModelLoaderFactories(Pool<List<Throwable>> throwablePool) {
        this.throwablePool = throwablePool;
    }

    public synchronized <Model, Data> void add(Class<Model> modelClass, Class<Data> dataClass,
            ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        entries.add(new Entry<>(modelClass, dataClass, factory));
    }

    /**
     * One loader from each factory whose model class accepts modelClass.
     */
    @SuppressWarnings("unchecked")
    public synchronized <Model> List<ModelLoader<Model, ?>> build(Class<Model> modelClass) {
        List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            // An entry registered for Object matches every model. Loaders come out in the order
            // their factories were added. The lock is reentrant, so a factory may call build again
            // from inside.
            if (entry.modelClass.isAssignableFrom(modelClass)) {
                loaders.add((ModelLoader<Model, ?>) entry.factory.build(this));
            }
        }
        return loaders;
    }

    /**
     * The data classes of the factories that accept modelClass, each once.
     */
    public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            // The duplicate check comes first, so a data class already listed is skipped; for
            // example, two (Uri, InputStream) entries give one InputStream.
            if (!result.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    public static class Entry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public Entry(Class<Model> modelClass, Class<Data> dataClass,
                ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }
}
