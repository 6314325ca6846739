/*
 * Turns JSON text into an object of a requested type. fromJson trims the text and wraps it by its
 * outer delimiters in a or b, or keeps it as a plain string. convertObject then offers that value
 * to each registered converter in list order and returns the first non-null result.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;
import org.json.alipay.b;

public final class JsonConverters {
    /**
     * Order decides precedence: a converter earlier in the list is asked before later ones for the
     * same raw class.
     */
    public static List<JsonTypeAdapter> converters;

    static {
        converters = new ArrayList<>();
        converters.add(new IdentityConverter());
        converters.add(new EnumConverter());
        converters.add(new DateLongConverter());
        converters.add(new MapConverter());
        converters.add(new SetJsonAdapter());
        converters.add(new ArrayConverter());
        converters.add(new ListConverter());
        converters.add(new BeanConverter());
    }

    public static final <T> T convertObject(Object value, Type resultClass) {
        for (JsonTypeAdapter converter : converters) {
            Class<?> rawClass = TypeUtil.getRawClass(resultClass);
            // A converter that supports the class but returns null lets the search go on; null
            // comes back if no converter produces a value.
            if (converter.isSupported(rawClass)) {
                Object result = converter.convert(value, resultClass);
                if (result != null)
                    return (T) result;
            }
        }

        return null;
    }

    public static final Object fromJson(String json, Type resultType) {
        if (json == null || json.length() == 0)
            return null;

        Object jsonData = null;

        json = json.trim();
        // After trimming, "[1,2]" goes to a, "{...}" goes to b, and "42" stays a String; a lone
        // "[" matches neither branch.
        if (json.startsWith("[") && json.endsWith("]")) {
            jsonData = new a(json);
        } else if (json.startsWith("{") && json.endsWith("}")) {
            jsonData = new b(json);
        } else {
            jsonData = json;
        }

        return convertObject(jsonData, resultType);
    }
}
