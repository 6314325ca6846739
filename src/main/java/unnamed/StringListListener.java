package unnamed;

import java.util.List;

/**
 * Told the permissions asked for and whether all of them are granted.
 */
public interface StringListListener {
    void onStringsChanged(List<String> permissions, boolean isAllGranted);
}
