package unnamed;

/**
 * JsonTypeAdapter under the name IdentityConverter uses for its reading side.
 */
public interface ConverterFactory extends JsonTypeAdapter {
}
