/*
 * Keeps configuration options in two maps keyed by OptionKey, one for default entries and one for
 * overrides. Each option's isOverride() flag chooses the map it is stored in and removed from. A
 * lookup must state which map to read. Adding under an existing key in the same map replaces the
 * earlier entry.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class OptionStorage {
    public final Map<OptionKey, ConfigOption<?>> defaultOptions = new HashMap<>();
    public final Map<OptionKey, ConfigOption<?>> overrideOptions = new HashMap<>();

    @Nullable
    public ConfigOption<?> getOption(OptionKey propertyDescriptor, boolean identity) {
        return getOptionMap(identity).get(propertyDescriptor);
    }

    public void addOption(OptionKey propertyDescriptor, ConfigOption<?> configOption) {
        getOptionMap(configOption.isOverride()).put(propertyDescriptor, configOption);
    }

    public void removeOption(OptionKey propertyDescriptor, ConfigOption<?> configOption) {
        Map<OptionKey, ConfigOption<?>> configOptionMap = getOptionMap(configOption.isOverride());
        // The entry is removed only if the stored option equals the one given, so removing a stale
        // or different option leaves the map unchanged.
        if (configOption.equals(configOptionMap.get(propertyDescriptor))) {
            configOptionMap.remove(propertyDescriptor);
        }
    }


    public final Map<OptionKey, ConfigOption<?>> getOptionMap(boolean isOverride) {
        return isOverride ? overrideOptions : defaultOptions;
    }


}
