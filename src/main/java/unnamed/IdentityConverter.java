/*
 * Passes values through unchanged for both conversion interfaces and claims support only for
 * classes that ClassUtils.isSimple accepts.
 */
package unnamed;

import java.lang.reflect.Type;

public final class IdentityConverter implements JsonTypeAdapter, ConverterFactory {

  @Override
  public final Object convert(Object obj) {
    return obj;
  }

  @Override
  public final boolean isSupported(Class<?> cls) {
    return ClassUtils.isSimple(cls);
  }

  @Override
  public final Object convert(Object obj, Type type) {
    return obj;
  }
}
