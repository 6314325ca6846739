/*
 * Converts a b value into a Map whose keys are the b's keys, each value converted by
 * JsonConverters to the map type's second type argument. supports and deserialize agree on which
 * maps can be built: HashMap fills any type HashMap fits, and other concrete Map classes are built
 * through their no-argument constructor.
 */
package unnamed;

import org.json.alipay.b;

import java.lang.reflect.Modifier;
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
        // Accepts Map, AbstractMap, HashMap and any concrete Map class, but refuses an interface
        // or abstract type that HashMap does not fit, such as SortedMap.
        return Map.class.isAssignableFrom(type) && (type.isAssignableFrom(HashMap.class)
                || !type.isInterface() && !Modifier.isAbstract(type.getModifiers()));
    }

    @Override
    public Object deserialize(Object value, Type type) {
        // A value that is not a b, null included, gives null instead of an error.
        if (!(value instanceof b)) {
            return null;
        }
        b json = (b) value;
        Type valueType = TypeUtil.getTypeArgument(type, 1);
        Class<?> raw = TypeUtil.getRawClass(type);
        Map<String, Object> map;
        try {
            map = raw.isAssignableFrom(HashMap.class) ? new HashMap<>() : (Map<String, Object>) raw.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot build " + type, e);
        }
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, JsonConverters.convertObject(json.opt(key), valueType));
        }
        return map;
    }
}
