/*
 * Blends two packed ARGB colors channel by channel at a given fraction, where 0 yields the first
 * color and 1 the target.
 */
package unnamed;

public class ColorInterpolator {
    public static int interpolateColor(float fraction, int color, int targetColor) {
        int colorA = color >> 24 & 0xFF;
        int colorR = color >> 16 & 0xFF;
        int colorG = color >> 8 & 0xFF;
        int colorB = color & 0xFF;

        // Casting truncates toward zero: alpha 0 to 255 at 0.5 gives 127.
        colorA = colorA + (int) (((targetColor >> 24 & 0xFF) - colorA) * fraction);
        colorR = colorR + (int) (((targetColor >> 16 & 0xFF) - colorR) * fraction);
        colorG = colorG + (int) (((targetColor >> 8 & 0xFF) - colorG) * fraction);
        colorB = colorB + (int) (((targetColor & 0xFF) - colorB) * fraction);
        return colorA << 24 | colorR << 16 | colorG << 8 | colorB;
    }
}
