/*
 * Keeps converters grouped under string keys and answers lookups by input and output class.
 * Lookups walk the keys in the order held in keys, so results from earlier keys come first.
 * register goes through bucketFor, which appends an unknown key to the end of that order and
 * creates its list; setKeys can later move chosen keys to the front. The registry's own methods
 * lock the instance, but keys and handlers are public fields that can also be reached without the
 * lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConverterRegistry {

    /**
     * One registration. accepts matches when the queried input can be handed to the converter and
     * the converter's output fits the queried output: a Number-to-Integer binding accepts
     * (Integer, Number) but not (Object, Integer).
     */
    public static class Binding<T,R> {
        public final Class<T> inputType;
        public final Class<R> outputType;
        public final Converter<T,R> converter;

        public Binding(Class<T> inputType, Class<R> outputType, Converter<T,R> converter) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.converter = converter;
        }

        public boolean accepts(Class<?> inClass, Class<?> outClass) {
            return inputType.isAssignableFrom(inClass) && outClass.isAssignableFrom(outputType);
        }
    }

    public final List<String> keys = new ArrayList<>();
    public final Map<String, List<Binding<?,?>>> handlers = new HashMap<>();

    /**
     * Puts the given keys first, in their order, followed by any previously known keys not among them.
     */
    public synchronized void setKeys(List<String> newKeys) {
        // The copy is needed because keys is cleared before the old order is scanned; duplicates
        // inside newKeys are kept as given.
        List<String> old = new ArrayList<>(keys);
        keys.clear();
        keys.addAll(newKeys);
        for (String k : old) {
            if (!newKeys.contains(k)) {
                keys.add(k);
            }
        }
    }

    public synchronized <T,R> void register(String key,
                                            Converter<T,R> converter,
                                            Class<T> inputType,
                                            Class<R> outputType) {
        // Registering the same converter twice adds two bindings, so lookups then return it twice.
        List<Binding<?,?>> list = bucketFor(key);
        list.add(new Binding<>(inputType, outputType, converter));
    }

    public final synchronized List<Binding<?,?>> bucketFor(String key) {
        // Only the first call for a key fixes its position, at the end of keys; later calls leave
        // the order alone.
        if (!keys.contains(key)) keys.add(key);
        List<Binding<?,?>> list = handlers.get(key);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(key, list);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T,R> List<Converter<T,R>> findConverters(Class<T> inputType, Class<R> outputType) {
        List<Converter<T,R>> result = new ArrayList<>();
        for (String k : keys) {
            List<Binding<?,?>> list = handlers.get(k);
            if (list == null) continue;
            for (Binding<?,?> b : list) {
                if (b.accepts(inputType, outputType)) {
                    // The cast is unchecked because bindings are stored with wildcard types;
                    // accepts is the only guard that the converter fits T and R.
                    result.add((Converter<T, R>) b.converter);
                }
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T,R> List<Class<R>> findOutputTypes(Class<T> inputType, Class<R> exampleOutput) {
        List<Class<R>> result = new ArrayList<>();
        for (String k : keys) {
            List<Binding<?,?>> list = handlers.get(k);
            if (list == null) continue;
            for (Binding<?,?> b : list) {
                if (b.accepts(inputType, exampleOutput)) {
                    // Several bindings can declare the same output class, so each class is listed
                    // once, at the position where it was first found.
                    if (!result.contains(b.outputType)) {
                        result.add((Class<R>) b.outputType);
                    }
                }
            }
        }
        return result;
    }
}
