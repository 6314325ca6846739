package unnamed;

import org.json.alipay.b;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads a map from a JSON object; values are converted to the map's value type.
 */
public final class MapConverter implements JsonTypeAdapter {
    @Override
    public boolean supports(Class<?> type) {
        return Map.class.isAssignableFrom(type);
    }

    @Override
    public Object deserialize(Object value, Type type) {
        if (!(value instanceof b)) {
            return null;
        }
        b json = (b) value;
        Type valueType = TypeUtil.getTypeArgument(type, 1);
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, JsonConverters.convertObject(json.opt(key), valueType));
        }
        return map;
    }
}
