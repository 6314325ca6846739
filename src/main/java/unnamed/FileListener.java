package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * What the picker's file scan shares with its tabs: the files found, grouped by folder path (the
 * map AppConfig keeps for the folder browser).
 */
public class FileListener<T> {
    @SuppressWarnings("unchecked")
    public HashMap<String, List<T>> getFolderMap() {
        return (HashMap<String, List<T>>) (HashMap) AppConfig.getInstance().getFolderMap();
    }

    public FileListener<T> getCallback() {
        return this;
    }
}
