package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.json.alipay.a;

public final class SetJsonAdapter implements JsonTypeAdapter {

    @Override
    public final boolean supports(Class<?> type) {
        return Set.class.isAssignableFrom(type);
    }

    @Override
    public final Object deserialize(Object inputObject, Type outputType) {
        // Only an exact a instance is converted; subclasses and any other input return null, and a
        // null input throws from getClass().
        if (!inputObject.getClass().equals(a.class)) {
            return null;
        }
        a json = (a) inputObject;
        // Equal converted elements collapse into one. The set is of the declared class, so a
        // HashSet keeps no element order.
        Class<?> raw = TypeUtil.getRawClass(outputType);
        Collection<Object> objects;
        try {
            objects = raw.isAssignableFrom(HashSet.class) ? new HashSet<>() : (Collection<Object>) raw.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot build " + outputType, e);
        }
        // Element type comes from the set's type argument, Object when not parameterized
        Type inputType = outputType instanceof ParameterizedType ? ((ParameterizedType) outputType).getActualTypeArguments()[0] : Object.class;

        for (int i = 0; i < json.a(); i++) {
            Object object = json.a(i);
            Object tranformingObject = JsonConverters.convertObject(object, inputType);
            objects.add(tranformingObject);
        }
        return objects;
    }
}
