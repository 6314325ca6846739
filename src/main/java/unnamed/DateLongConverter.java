package unnamed;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * A type adapter/deserializer which handles the conversion from/to a Date to/from a {@code Long} value.
 */
public final class DateLongConverter implements JsonTypeAdapter, TypeDeserializer {
  @Override public final Object serialize(Object src) {
    Date date = (Date) src;
    // Dates are written as epoch milliseconds.
    return date.getTime();
  }

  @Override public final boolean supports(Class<?> type) {
    return Date.class.isAssignableFrom(type);
  }

  @Override
  public final Object deserialize(final Object value, Type type) {
    // The unboxing cast throws on null or on any non-Long number, such as an Integer.
    long time = (Long) value;
    return new Date(time);
  }
}
