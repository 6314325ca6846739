// Stand-in for iText 7's PdfFontFactory (com.itextpdf.kernel.font; iText is not used here): a font
// from a TrueType file path; a file that cannot be read is an IOException.
package com.itextpdf.kernel.font;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class PdfFontFactory {
    public static PdfFont createFont(String path, String encoding, boolean embedded) throws IOException {
        File file = new File(path);
        if (!file.canRead()) {
            throw new FileNotFoundException(path);
        }
        return new PdfFont(file);
    }
}
