package unnamed;

/**
 * The encrypted content of enveloped data, as text.
 */
public class NameParser {

    public final String text;

    public NameParser(String text) {
        this.text = text;
    }
}
