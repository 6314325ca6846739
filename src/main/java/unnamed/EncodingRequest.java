package unnamed;

/**
 * What a {@link KeyWrapperBase} is asked to encode with.
 */
public interface EncodingRequest {
}
