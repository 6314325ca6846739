/*
 * Copies six int values (through method calls) and the enabled field from a SettingsSource into
 * final fields at construction, so later changes to the source leave the copy unchanged.
 */
package unnamed;

/**
 * Copy of the values of a {@link SettingsSource}
 */
public class ConfigSnapshot {
    public final int minWidth, minHeight, maxWidth, maxHeight, bitrate, quality;

    public final boolean enabled;

    public ConfigSnapshot( final SettingsSource settings ) {
        minWidth = settings.minWidth();
        minHeight = settings.minHeight();
        maxWidth = settings.maxWidth();
        maxHeight = settings.maxHeight();
        bitrate = settings.bitrate();
        quality = settings.quality();
        enabled = settings.enabled;
    }
}
