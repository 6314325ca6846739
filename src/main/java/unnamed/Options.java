package unnamed;

import java.security.MessageDigest;

/** A set of options that can be written into a message digest. */
public final class Options implements Charsets {

    /**
     * updateDigest walks this map by index, so the digest follows the map's entry order.
     */
    public final IndexedMap<Option<?>, Object> values = new CachingIndexedMap<>();

    @SuppressWarnings("rawtypes")
    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = values.keyAt(i);
            Object value = values.valueAt(i);
            updateWith(key, value, messageDigest);

        }
    }

    @SuppressWarnings("unchecked")
    public static <T> void updateWith(Option<T> option, Object value, MessageDigest md) {
        // The unchecked cast is not verified here. set() keeps key and value types matched, but
        // putAll and direct writes to the public map do not, so a wrong type shows up only inside
        // option.update.
        option.update((T) value, md);
    }

    @SuppressWarnings({"unchecked", "WeakerAccess"})
    public <T> Options set(Option<T> key, T value) {
        values.put(key, value);
        return this;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    /** Adds all of the given options. */
    public void putAll(Options other) {
        values.putAll(other.values);
    }

    /**
     * Returns the value set for the given option if set, or its default value if not.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // containsKey is used rather than a null test, so an explicitly stored null is returned
        // instead of the default.
        return values.containsKey(option)
                ? (T) values.get(option)
                : option.getDefaultValue();
    }

    @Override
    public String toString() {
        return "Options{values=" + values + '}';
    }
}
