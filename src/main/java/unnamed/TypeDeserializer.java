package unnamed;

/**
 * JsonTypeAdapter under the name DateLongConverter uses for its reading side.
 */
public interface TypeDeserializer extends JsonTypeAdapter {
}
