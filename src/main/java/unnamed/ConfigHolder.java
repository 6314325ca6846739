/*
 * Immutable pair of a flag and an Android Configuration. The one-argument constructor leaves
 * configuration null.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigHolder {
    public final boolean flag;
    public final Configuration configuration;

    public ConfigHolder(boolean flag) {
        this.flag = flag;
        this.configuration = null;
    }

    public ConfigHolder(boolean flag, Configuration configuration) {
        this.flag = flag;
        this.configuration = configuration;
    }
}
