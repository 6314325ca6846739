/*
 * Keeps one lazily created shared registry of PDF objects and entries. getInstance uses
 * double-checked locking on the volatile field, so concurrent first calls create one instance. The
 * getters return the live lists.
 */
package unnamed;

import com.lannorel.pdf.model.PDF;

import java.util.ArrayList;
import java.util.List;

public class PdfRegistry {

    public static volatile PdfRegistry instance;

    public final List<PDF> pdfs = new ArrayList<>();
    public final List<Entry> entries = new ArrayList<>();

    public static PdfRegistry getInstance() {
        if (instance == null) {
            synchronized (PdfRegistry.class) {
                if (instance == null) {
                    instance = new PdfRegistry();
                }
            }
        }
        return instance;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public List<PDF> getPdfs() {
        return pdfs;
    }
}
