package unnamed;

import java.lang.reflect.Type;

/**
 * Converts values between JSON data and Java types. Each operation has two names (supports and
 * isSupported, deserialize and convert(value, type), serialize and convert(value)); an adapter
 * overrides one name of each pair it does and the other name forwards to it.
 */
public interface JsonTypeAdapter {
    default boolean supports(Class<?> type) {
        return isSupported(type);
    }

    default boolean isSupported(Class<?> type) {
        return supports(type);
    }

    default Object deserialize(Object value, Type type) {
        return convert(value, type);
    }

    default Object convert(Object value, Type type) {
        return deserialize(value, type);
    }

    default Object serialize(Object value) {
        return convert(value);
    }

    default Object convert(Object value) {
        return serialize(value);
    }
}
