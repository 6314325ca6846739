package unnamed;

/**
 * Converts a resource of one type into a resource of another, e.g. a bitmap into bytes.
 */
public interface Transcoder<Z, R> {
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
