// Stand-in for iText 7's DeviceRgb (com.itextpdf.kernel.colors; iText is not used here): an RGB
// colour of 0-255 components.
package com.itextpdf.kernel.colors;

public class DeviceRgb {
    public final int red, green, blue;

    public DeviceRgb(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
