package unnamed;

import android.graphics.Bitmap;

/**
 * How a result is decoded for one target: its width and format, and the options that carry them.
 */
public final class DecodeOptions {
    public final ConfigurableTarget<?> target;
    public final Options options = new Options();

    public DecodeOptions(ConfigurableTarget<?> target) {
        this.target = target;
    }

    /**
     * A width above 0 is kept; otherwise the target's own width is used.
     */
    public int resolveWidth(int overrideWidth) {
        return overrideWidth > 0 ? overrideWidth : target.getWidth();
    }

    /**
     * The target's preferred format, else the given one; it is also set in the options.
     */
    public DecodeFormat resolveFormat(DecodeFormat fallback) {
        DecodeFormat format = target.getFormat();
        if (format == null) {
            format = fallback;
        }
        options.set(GifOptions.DECODE_FORMAT, format);
        return format;
    }

    public Options getOptions() {
        return options;
    }
}
