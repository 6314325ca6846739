/*
 * Acts as a ResultAdapter factory that claims only types whose raw type is RemoteCall, returning
 * an adapter that reports the response type computed from that declared type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Adapts return types whose raw type is {@link RemoteCall}, passing the call through unchanged.
 */
public final class WrappedTypeAdapterFactory extends ResultAdapter.Factory {
  public static final ResultAdapter.Factory INSTANCE = new WrappedTypeAdapterFactory();

  @Override
  public ResultAdapter<?, ?> get(final Type type, Annotation[] annotations,
      ServiceClient retrofit) {
    // Any other raw type gets null and no adapter.
    if (ResultAdapter.Factory.getRawType(type)!=RemoteCall.class){
      return null;
    }
    final Type innerType = TypeUtils.getResponseType(type);
    return new ResultAdapter<Object, RemoteCall<?>>() {
      @Override public Type responseType() {
        return innerType;
      }

      @Override
      public RemoteCall<Object> adapt(RemoteCall<Object> call) {
        return call;
      }
    };
  }
}
