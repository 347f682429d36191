/*
 * Static colour helpers: a converts CIE XYZ to an 8-bit sRGB colour, and b blends two ARGB colours
 * with the source-over rule, computing the combined alpha itself and delegating each channel to c.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorMath {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /** Converts CIE XYZ values (0..100) to a gamma-encoded sRGB color. */
    public static int a(double x, double y, double z) {
        // Standard XYZ-to-linear-sRGB matrix, scaled from 0..100 to 0..1; the D65 white point
        // 95.047, 100, 108.883 gives about 1.0 in each channel, which is white.
        double red = (-0.4986 * z + (-1.5372 * y + 3.2406 * x)) / 100.0;
        double green = (0.0415 * z + (1.8758 * y + -0.9689 * x)) / 100.0;
        double blue = (1.057 * z + (-0.204 * y + 0.0557 * x)) / 100.0;
        // sRGB transfer curve: a power of 1/2.4 with offset above 0.0031308 and a linear factor of
        // 12.92 below it; negative values stay negative here and are clamped to 0 later.
        if(red > 0.0031308) {
            red = Math.pow(red, 0.4166666666666667) * 1.055 - 0.055;
        }
        else {
            red = red * 12.92;
        }
        if(green > 0.0031308) {
            green = Math.pow(green, 0.4166666666666667) * 1.055 - 0.055;
        }
        else {
            green = green * 12.92;
        }
        if(blue > 0.0031308) {
            blue = Math.pow(blue, 0.4166666666666667) * 1.055 - 0.055;
        }
        else {
            blue = blue * 12.92;
        }
        // Rounds to 0..255 and clamps out-of-gamut values, e.g. 1.02 becomes 260 and then 255.
        int v = (int)Math.round(red * 255);
        int r = v < 0 ? 0 : Math.min(v, 0xFF);
        v = (int)Math.round(green * 255);
        int g = v < 0 ? 0 : Math.min(v, 0xFF);
        v = (int)Math.round(blue * 255);
        if(v < 0) {
            v = 0;
        }
        else {
            v = Math.min(v, 0xFF);
        }
        return Color.rgb(r, g, v);
    }

    /** Composites the foreground color over the background color. */
    public static int b(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        int max = 255;
        // Combined alpha is 255 - (255-fa)(255-ba)/255 in integer arithmetic: fa 128 over ba 255
        // gives 255, and two fully transparent colours give 0.
        int alpha = 0xFF - (0xFF - foregroundAlpha) * (0xFF - backgroundAlpha) / max;
        return Color.argb(alpha, ColorMath.c(Color.red(foreground), Color.alpha(foreground), Color.red(background), backgroundAlpha, alpha), ColorMath.c(Color.green(foreground), Color.alpha(foreground), Color.green(background), backgroundAlpha, alpha), ColorMath.c(Color.blue(foreground), Color.alpha(foreground), Color.blue(background), backgroundAlpha, alpha));
    }

    /**
     * Blends one channel weighted by alpha and divides by the combined alpha. An opaque foreground
     * returns its own channel, and foreground 255 at alpha 128 over an opaque background of 0
     * gives 128. A combined alpha of 0 returns 0 so there is no division by zero.
     */
    public static int c(int foregroundChannel, int foregroundAlpha, int backgroundChannel, int backgroundAlpha, int alpha) {
        if(alpha == 0) {
            return 0;
        }
        return ((0xFF - foregroundAlpha) * (backgroundChannel * backgroundAlpha) + foregroundChannel * 0xFF * foregroundAlpha) / (alpha * 0xFF);
    }
}
