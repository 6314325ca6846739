/*
 * Builds a Java array for any array class: supports accepts only array types, and deserialize
 * converts each element through JsonConverters.convertObject to the array's component type.
 */
package unnamed;

import org.json.alipay.a;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

/**
 * Reads a Java array from a JSON array; elements are converted to the component type.
 */
public final class ArrayConverter implements JsonTypeAdapter {
    @Override
    public boolean supports(Class<?> type) {
        return type.isArray();
    }

    @Override
    public Object deserialize(Object value, Type type) {
        if (!(value instanceof a)) {
            return null;
        }
        a json = (a) value;
        // A generic array keeps its component's type arguments, e.g. List<String> for
        // List<String>[]; a plain class gives its own component, e.g. int for int[].
        Type componentType = type instanceof GenericArrayType
                ? ((GenericArrayType) type).getGenericComponentType()
                : TypeUtil.getRawClass(type).getComponentType();
        Object array = Array.newInstance(TypeUtil.getRawClass(componentType), json.a());
        for (int i = 0; i < json.a(); i++) {
            Array.set(array, i, JsonConverters.convertObject(json.a(i), componentType));
        }
        return array;
    }
}
