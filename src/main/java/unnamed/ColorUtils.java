/*
 * ColorUtils does color math on packed ARGB ints. alphaBlend composites one color over another,
 * combining the alphas with screenChannel and weighting each channel with blendChannel.
 * getLuminance converts a color through colorToXyz and rgbToXyz into a per-thread reusable array
 * and returns the Y component scaled to 0..1.
 */
package unnamed;

import android.graphics.Color;

public final class ColorUtils {
    /**
     * The result alpha always covers at least the larger of the two alphas. For example, top alpha
     * 128 over opaque bottom gives 255 - (0*127)/255 = 255.
     */
    public static int alphaBlend(int topColor, int bottomColor) {
        int bottomAlpha = Color.alpha(bottomColor);
        int topAlpha = Color.alpha(topColor);
        int outAlpha = screenChannel(topAlpha, bottomAlpha);

        return Color.argb(
                outAlpha,
                blendChannel(Color.red(topColor), topAlpha, Color.red(bottomColor), bottomAlpha, outAlpha),
                blendChannel(Color.green(topColor), topAlpha, Color.green(bottomColor), bottomAlpha, outAlpha),
                blendChannel(Color.blue(topColor), topAlpha, Color.blue(bottomColor), bottomAlpha, outAlpha)
        );
    }

    /**
     * rgbToXyz scales Y so white is 100, so dividing by 100 gives 1.0 for white and 0 for black.
     */
    public static double getLuminance(int color) {
        double[] tempXyz = getXyzBuffer();

        colorToXyz(color, tempXyz);

        return tempXyz[1] / 100.0;
    }

    public static void rgbToXyz(int r, int g, int b, double[] outXyz) {
        if (outXyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        final double rf, gf, bf;

        double docr = r / 255.0;
        // Undoes the sRGB gamma: small values use the linear segment and larger ones the power
        // curve.
        rf = docr < 0.04045 ? docr / 12.92
                : Math.pow((docr + 0.055) / 1.055, 2.4);

        double docg = g / 255.0;
        gf = docg < 0.04045 ? docg / 12.92
                : Math.pow((docg + 0.055) / 1.055, 2.4);

        double docb = b / 255.0;
        bf = docb < 0.04045 ? docb / 12.92
                : Math.pow((docb + 0.055) / 1.055, 2.4);

        outXyz[0] = (0.4124 * rf + 0.3576 * gf + 0.1805 * bf) * 100;
        outXyz[1] = (0.2126 * rf + 0.7152 * gf + 0.0722 * bf) * 100;
        outXyz[2] = (0.0193 * rf + 0.1192 * gf + 0.9505 * bf) * 100;
    }

    public static int xyzToRgb(double x, double y, double z) {
        double r = (3.2406 * x + -1.5372 * y + -0.4986 * z) / 100;
        double g = (-0.9689 * x + 1.8758 * y + 0.0415 * z) / 100;
        double b = (0.0557 * x + -0.2040 * y + 1.0570 * z) / 100;

        // Reapplies sRGB gamma. Out-of-gamut results are clamped to 0..255 after rounding.
        r = r > 0.0031308 ? 1.055 * Math.pow(r, (1 / 2.4)) - 0.055 : 12.92 * r;
        g = g > 0.0031308 ? 1.055 * Math.pow(g, (1 / 2.4)) - 0.055 : 12.92 * g;
        b = b > 0.0031308 ? 1.055 * Math.pow(b, (1 / 2.4)) - 0.055 : 12.92 * b;

        return Color.rgb(
                clamp((int) Math.round(r * 255), 0, 255),
                clamp((int) Math.round(g * 255), 0, 255),
                clamp((int) Math.round(b * 255), 0, 255));
    }

    public static int screenChannel(int top, int bottom) {
        // Integer division truncates. For example, 128 and 128 give 255 - 16129/255 = 255 - 63 =
        // 192.
        return 255 - (((255 - bottom) * (255 - top)) / 255);
    }

    public static int blendChannel(int topChannel, int topAlpha, int bottomChannel, int bottomAlpha, int outAlpha) {
        // Both alphas zero makes outAlpha zero, so this returns early to avoid dividing by zero.
        if (outAlpha == 0) {
            return 0;
        }
        // For example, red 255 at alpha 128 over red 0 at alpha 255 with outAlpha 255 gives
        // (255*255*128)/(255*255) = 128.
        return ((topChannel * 255 * topAlpha) + (bottomChannel * bottomAlpha * (255 - topAlpha))) / (outAlpha * 255);
    }

    public static int clamp(int value, int lower, int upper) {
        if (value < lower) {
            return lower;
        }
        return Math.min(value, upper);
    }

    /**
     * Each thread gets its own array, so the luminance call allocates nothing and threads don't
     * overwrite each other's values.
     */
    public static final ThreadLocal<double[]> xyzBuffer = new ThreadLocal<double[]>();

    public static double[] getXyzBuffer() {
        double[] xyz = xyzBuffer.get();
        if (xyz == null) {
            xyz = new double[3];
            xyzBuffer.set(xyz);
        }
        return xyz;
    }

    public static void colorToXyz(int color, double[] outXyz) {
        rgbToXyz(Color.red(color), Color.green(color), Color.blue(color), outXyz);
    }

    public static int withAlpha(int color, int alpha) {
        if ((alpha < 0) || (alpha > 255)) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Replaces only the top byte. An alpha of 128 or more yields a negative int, which is
        // still a valid color.
        return (alpha << 24) | (color & 0x00FFFFFF);
    }
}
