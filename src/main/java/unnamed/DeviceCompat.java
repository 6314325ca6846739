package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.List;

public class DeviceCompat
        implements Versioned {

    /**
     * Arrays.asList gives a fixed-size list; add or remove throw UnsupportedOperationException.
     */
    public static final List<String> nexusModels = Arrays.asList(new String[]{
            "NEXUS 4"
    });

    public static boolean isGoogleDevice() {
        // The brand check result is not used; always reports false
        "GOOGLE".equals(Build.BRAND.toUpperCase());
        return false;
    }

    @Override
    public int getVersion() {
        return 2;
    }
}
