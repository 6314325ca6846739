package unnamed;

/**
 * Gives a PdfEngine access to files.
 */
public final class ProviderFactory {
    public interface FileProvider2 {
    }
}
