package unnamed;

import android.content.Context;

/**
 * Gives a PdfEngine access to files.
 */
public final class ProviderFactory {
    /**
     * The context files are reached through.
     */
    public interface FileProvider2 {
        Context getContext();
    }
}
