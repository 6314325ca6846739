package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The scanned pages (image files) not yet saved as a PDF, kept while the page list screen goes
 * back to the camera for another page. save(null) forgets them.
 */
public class TempImageStore {
    public static final List<String> paths = new ArrayList<>();

    public static synchronized void save(List<String> imagePaths) {
        paths.clear();
        if (imagePaths != null) {
            paths.addAll(imagePaths);
        }
    }

    public static synchronized List<String> load() {
        return new ArrayList<>(paths);
    }
}
