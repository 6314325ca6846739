package unnamed;

/**
 * Second name of {@link CaptureRequestOptions}; CaptureConfig.Builder is the same builder.
 */
public class CaptureConfig extends CaptureRequestOptions {
}
