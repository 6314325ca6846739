/*
 * Chooses a wrapper factory for a value: first an exact match on its class, then any registered
 * factory whose type is a supertype, and otherwise a default that wraps the value plainly. wrap
 * and register are both synchronized on the registry, so a lookup never runs during a
 * registration.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ValueWrapperRegistry {

	/**
	 * Its getType throws, so passing it to register would fail; it is only reached as the fallback
	 * in wrap.
	 */
	public static final ValueWrapper.Factory<?> DEFAULT_FACTORY = new ValueWrapper.Factory<Object>() {

		@Override
		public Class<Object> getType() {
			throw new UnsupportedOperationException("Not implemented");
		}

		@Override
		public ValueWrapper<Object> create(final Object value) {
			return new SimpleValueWrapper(value);
		}
	};

	public final Map<Class<?>, ValueWrapper.Factory<?>> factories = new HashMap<>();

	public synchronized <T> ValueWrapper<T> wrap(final T value) {
		CacheKeys.checkNotNull(value);
		@SuppressWarnings("unchecked")
		ValueWrapper.Factory<T> factory = (ValueWrapper.Factory<T>) this.factories.get(value.getClass());
		if (factory == null) {
			// No exact match: use the first factory whose type accepts the value.
			for (final ValueWrapper.Factory<?> candidate : this.factories.values()) {
				if (candidate.getType().isAssignableFrom(value.getClass())) {
					@SuppressWarnings("unchecked")
					ValueWrapper.Factory<T> tmp = (ValueWrapper.Factory<T>) candidate;
					factory = tmp;
					break;
				}
			}
		}
		if (factory == null) {
			@SuppressWarnings("unchecked")
			ValueWrapper.Factory<T> tmp = (ValueWrapper.Factory<T>) DEFAULT_FACTORY;
			factory = tmp;
		}
		return factory.create(value);
	}

	public synchronized void register(final ValueWrapper.Factory<?> factory) {
		// The key is the factory's own type, so a later factory for the same type replaces the
		// earlier one.
		this.factories.put(factory.getType(), factory);
	}

	public static final class SimpleValueWrapper implements ValueWrapper<Object> {
		public final Object value;

		public SimpleValueWrapper(final Object value) {
			this.value = value;
		}

		@Override
		public void release() {
		}

		@Override
		public Object getValue() {
			return this.value;
		}
	}
	
	
}
