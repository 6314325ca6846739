/*
 * Captures the type HashMap<String, Boolean> at runtime so Gson can rebuild the saved deleted-flag
 * map.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class DeletedFlagMapType extends TypeToken<HashMap<String, Boolean>> {

  public final RecentFilesLoader loader;

  public DeletedFlagMapType(RecentFilesLoader loader) {
        this.loader = loader;
    }
}
