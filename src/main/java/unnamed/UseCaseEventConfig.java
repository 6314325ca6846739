/*
 * Defines the configuration key for a use case event callback. Its default getter returns the
 * stored callback, or the given fallback when none is stored.
 */
package unnamed;

public interface UseCaseEventConfig extends CameraConfig {
  Config.Option<UseCaseEvents.Callback> USE_CASE_EVENT_CALLBACK_OPTION =
          Config.Option.create("camerax.core.useCaseEventCallback", UseCaseEvents.Callback.class);

  default UseCaseEvents.Callback getUseCaseEventCallback(UseCaseEvents.Callback callback) {
    return retrieveOption(USE_CASE_EVENT_CALLBACK_OPTION, callback);
  }
}
