package unnamed;

import org.json.alipay.a;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a list from a JSON array, in order; elements are converted to the list's element type.
 */
public final class ListConverter implements JsonTypeAdapter {
    @Override
    public boolean supports(Class<?> type) {
        return type.isAssignableFrom(ArrayList.class);
    }

    @Override
    public Object deserialize(Object value, Type type) {
        if (!(value instanceof a)) {
            return null;
        }
        a json = (a) value;
        Type elementType = TypeUtil.getTypeArgument(type, 0);
        List<Object> list = new ArrayList<>(json.a());
        for (int i = 0; i < json.a(); i++) {
            list.add(JsonConverters.convertObject(json.a(i), elementType));
        }
        return list;
    }
}
