package com.lannorel.pdf.utils;

public class MathUtils {

    private MathUtils() {
    }

    /**
     * @return number limited to the range [between, and]
     */
    public static float limit(float number, float between, float and) {
        if (number <= between) {
            return between;
        }
        if (number >= and) {
            return and;
        }
        return number;
    }
}
