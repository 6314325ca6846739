package unnamed;

/**
 * Class checks for the JSON converters.
 */
public final class ClassUtils {
    /**
     * True for primitives, their wrappers and String: values JSON holds as they are.
     */
    public static boolean isSimple(Class<?> cls) {
        return cls.isPrimitive() || cls == String.class || cls == Boolean.class || cls == Character.class
                || Number.class.isAssignableFrom(cls);
    }
}
