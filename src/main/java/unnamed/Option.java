package unnamed;

import java.security.MessageDigest;

/**
 * A named option with a default value and an {@link Updater} that writes it into a digest.
 *
 * @param <T> The type of the configuration value.
 */
public final class Option<T> {
    public final String key;
    public final T defaultValue;
    public final Updater<T> updater;
    /**
     * Filled lazily by getKeyBytes(); volatile makes the stored array visible to other threads.
     */
    public volatile byte[] keyBytes;

    public Option(String key, T defaultValue, Updater<T> updater) {
        // A null default is allowed, as forKey() uses; key and updater still go through the
        // Preconditions checks.
        this.key = Preconditions.checkNotEmpty(key);
        this.defaultValue = defaultValue;
        this.updater = Preconditions.checkNotNull(updater);
    }

    /**
     * Returns an option with the given default value and a no-op {@link Updater}.
     *
     * @param key          The name of the option.
     * @param defaultValue The default value for the option.
     */
    public static <T> Option<T> withDefault(String key, T defaultValue) {
        return new Option<>(key, defaultValue, Option.<T>emptyUpdater());
    }

    /**
     * Returns an option with a null default value and a no-op {@link Updater}.
     *
     * @param key The name of the option.
     */
    public static <T> Option<T> forKey(String key) {
        return new Option<>(key, null, Option.<T>emptyUpdater());
    }

    /**
     * Returns an option with the given default value and the given {@link Updater}.
     *
     * @param key          The name of the option.
     * @param defaultValue The default value for the option.
     * @param updater      The non-null {@link Updater} to digest the key.
     */
    public static <T> Option<T> withUpdater(String key, T defaultValue, Updater<T> updater) {
        return new Option<>(key, defaultValue, updater);
    }

    /**
     * The cast holds for any T because EMPTY_UPDATER never reads the value.
     */
    @SuppressWarnings("unchecked")
    public static <T> Updater<T> emptyUpdater() {
        return (Updater<T>) EMPTY_UPDATER;
    }

    public void update(T newValue, MessageDigest messageDigest) {
        // The digest gets the key's UTF-8 bytes plus whatever the updater adds for the value.
        updater.update(getKeyBytes(), newValue, messageDigest);
    }

    /**
     * Equality uses only the key, so two options with one key but different defaults or updaters
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" +
                "key='" + key + '\'' +
                '}';
    }

    /**
     * Returns the default value of this option.
     */
    public T getDefaultValue() {
        return defaultValue;
    }

    public static final Updater<Object> EMPTY_UPDATER =
            new Updater<Object>() {
                @Override
                public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    public final byte[] getKeyBytes() {
        // Concurrent first calls may each encode the key; every result holds the same bytes.
        if (keyBytes == null) {
            keyBytes = key.getBytes(Charsets.UTF_8);
        }
        return keyBytes;
    }

    /**
     * An interface for updating a digest with an option's key and value.
     *
     * @param <T> The type of the configuration value.
     */
    public interface Updater<T> {
        /**
         * Allows an implementation to update the given digest with the id and value of the key.
         *
         * @param keyBytes      The id/name of the key in bytes.
         * @param value         The current nullable value of the configuration option.
         * @param messageDigest The digest that should be updated.
         */
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
