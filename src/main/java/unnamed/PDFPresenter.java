package unnamed;

/**
 * The reader's presenter; it holds the reader (weakly) while the reader is resumed.
 */
public class PDFPresenter extends MvpViewRef<EditActionListener> {
}
