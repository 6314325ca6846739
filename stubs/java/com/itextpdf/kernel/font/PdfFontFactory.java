// Stand-in for iText 7's PdfFontFactory (com.itextpdf.kernel.font; iText is not used here): a font
// from a TrueType file path, or as iText does, from the resource of that name (an APK's assets);
// neither to be read is an IOException.
package com.itextpdf.kernel.font;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

public class PdfFontFactory {
    private static final Map<String, File> resources = new HashMap<>();

    public static synchronized PdfFont createFont(String path, String encoding, boolean embedded) throws IOException {
        File file = new File(path);
        if (!file.canRead() && !resources.containsKey(path)) {
            try (InputStream in = PdfFontFactory.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null) {
                    throw new FileNotFoundException(path);
                }
                File copy = File.createTempFile("font", ".ttf");
                copy.deleteOnExit();
                Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                resources.put(path, copy);
            }
        }
        file = file.canRead() ? file : resources.get(path);
        return new PdfFont(file);
    }
}
