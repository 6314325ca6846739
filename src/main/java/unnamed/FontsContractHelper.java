package unnamed;

import androidx.core.provider.FontsContractCompat;

/**
 * A font provider's answer (androidx's FontsContractCompat types): the status of the family and
 * each font with its own result code.
 */
public class FontsContractHelper {

    public static class FontEntry extends FontsContractCompat.FontInfo {

        public FontEntry(FontsContractCompat.FontInfo info) {
            super(info.getUri(), info.getTtcIndex(), info.getWeight(), info.isItalic(), info.getResultCode());
        }
    }

    public static class FamilyResult extends FontsContractCompat.FontFamilyResult {

        public FamilyResult(FontsContractCompat.FontFamilyResult result) {
            super(result.getStatusCode(), entries(result.getFonts()));
        }

        private static FontEntry[] entries(FontsContractCompat.FontInfo[] fonts) {
            if (fonts == null) {
                return null;
            }
            FontEntry[] entries = new FontEntry[fonts.length];
            for (int i = 0; i < fonts.length; i++) {
                entries[i] = new FontEntry(fonts[i]);
            }
            return entries;
        }

        // The constructor hands the base an array of entries.
        @Override
        public FontEntry[] getFonts() {
            return (FontEntry[]) super.getFonts();
        }
    }
}
