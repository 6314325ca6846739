package unnamed;

/**
 * A request built by a RequestBuilder; CachedProvider keeps the one it builds.
 */
public class LoadRequest {
}
