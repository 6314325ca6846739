package unnamed;

/**
 * Receives the outcome of a font request of {@link FontLoader}.
 */
public interface FontResultDispatcher {

    void dispatch(FontLoader.FontResult result);
}
