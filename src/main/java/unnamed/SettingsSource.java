package unnamed;

/**
 * Encoder settings that a {@link ConfigSnapshot} copies.
 */
public abstract class SettingsSource {
    public boolean enabled;

    public abstract int minWidth();

    public abstract int minHeight();

    public abstract int maxWidth();

    public abstract int maxHeight();

    public abstract int bitrate();

    public abstract int quality();
}
