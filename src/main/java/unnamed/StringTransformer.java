/*
 * Passes a string through Base64Strings.encode and returns the result.
 */
package unnamed;

public class StringTransformer {

    public String transform(String value) {
        return Base64Strings.encode(value);
    }
}
