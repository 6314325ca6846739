package unnamed;

/**
 * Builds a LoadRequest.
 */
public interface RequestBuilder {
    LoadRequest build();
}
