/*
 * Turns JSON strings into enum constants: supports accepts every enum type, and deserialize looks
 * a string up by its exact constant name.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * Reads an enum constant from its name.
 */
public final class EnumConverter implements JsonTypeAdapter {
    @Override
    public boolean supports(Class<?> type) {
        return Enum.class.isAssignableFrom(type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Object deserialize(Object value, Type type) {
        // Values that are not strings give null, and a string that names no constant makes
        // Enum.valueOf throw IllegalArgumentException.
        return value instanceof String ? Enum.valueOf((Class) TypeUtil.getRawClass(type), (String) value) : null;
    }
}
