package unnamed;

import androidx.core.provider.FontRequest;

/**
 * A font asked of a font provider (androidx's FontRequest); getId tells requests apart.
 */
public class FontQuery {
    public final FontRequest request;

    public FontQuery(FontRequest request) {
        this.request = request;
    }

    public String getId() {
        return request.getIdentifier();
    }
}
