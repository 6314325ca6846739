/*
 * Builds a new instance of the target class by reflection, then fills each matching field from a
 * JSON object. Each value goes through JsonConverters with the field's generic type, so nested and
 * generic fields convert too.
 */
package unnamed;

import org.json.alipay.b;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

/**
 * Reads an object of any class with a no-argument constructor from a JSON object: each field
 * (its own and inherited, not static or transient) takes the value under its name.
 */
public final class BeanConverter implements JsonTypeAdapter {
    @Override
    public boolean supports(Class<?> type) {
        // Interfaces and abstract classes are refused because deserialize creates the class
        // directly; a missing no-argument constructor still fails later, as an
        // IllegalArgumentException.
        return !type.isInterface() && !Modifier.isAbstract(type.getModifiers());
    }

    @Override
    public Object deserialize(Object value, Type type) {
        // Anything other than a JSON object yields null, not an error.
        if (!(value instanceof b)) {
            return null;
        }
        b json = (b) value;
        try {
            Object bean = TypeUtil.getRawClass(type).getDeclaredConstructor().newInstance();
            // Climbs from the runtime class up to Object, so inherited fields are filled as well.
            for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || !json.has(field.getName())) {
                        continue;
                    }
                    Object fieldValue = JsonConverters.convertObject(json.opt(field.getName()), field.getGenericType());
                    // A null result is skipped for primitive fields, where setting null would
                    // throw; the field keeps its default, such as 0 or false.
                    if (fieldValue != null || !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(bean, fieldValue);
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot build " + type, e);
        }
    }
}
