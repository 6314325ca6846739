/*
 * Captures the type HashMap<String, RecentFile> at runtime so Gson can rebuild the saved
 * recent-file map.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class RecentFileMapType extends TypeToken<HashMap<String, RecentFile>> {

  public final RecentFilesLoader loader;

  public RecentFileMapType(RecentFilesLoader loader) {
        this.loader = loader;
    }
}
