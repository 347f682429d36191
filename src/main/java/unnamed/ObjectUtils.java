/*
 * Object helpers: null-safe equality under the names its callers use (areEqual, equal, matches,
 * sameObject), and the failure of reading a late-set property before it is set (fail,
 * throwUninitialized, throwUninitializedProperty throw an IllegalStateException naming it;
 * reportNull logs it, and the caller then throws). It also holds the colour-science helpers of
 * the colour-state inflater: the sRGB and CAM16 matrices, the D65 white point, channel
 * linearization, L* to luminance and L* to a grey ARGB colour.
 */
package unnamed;

import android.util.Log;

public abstract class ObjectUtils {
    public static final float[][] SRGB_TO_XYZ = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}};

    private static final float[][] XYZ_TO_SRGB = {
            {3.2413774792388685f, -1.5376652402851851f, -0.49885366846268053f},
            {-0.9691452513005321f, 1.8758853451067872f, 0.04156585616912061f},
            {0.05562093689691305f, -0.20395524564742123f, 1.0571799111220335f}};

    public static final float[] WHITE_POINT = {95.047f, 100.0f, 108.883f};

    public static final float[][] XYZ_TO_CAM16_RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean matches(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean sameObject(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void fail(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwUninitialized(String propertyName) {
        fail(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        fail(propertyName);
    }

    public static void reportNull(String propertyName) {
        Log.w("ObjectUtils", "property " + propertyName + " read before it was set");
    }

    /** An sRGB channel (0..255) as linear light on a 0..100 scale. */
    public static float linearized(int channel) {
        float normalized = channel / 255.0f;
        if (normalized <= 0.04045f) {
            return normalized / 12.92f * 100.0f;
        }
        return (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f) * 100.0f;
    }

    /** The luminance Y (0..100) of a mid-grey background, L* 50. */
    public static float backgroundY() {
        return yFromLstar(50.0f);
    }

    static float yFromLstar(float lStar) {
        if (lStar > 8.0f) {
            return (float) Math.pow((lStar + 16.0) / 116.0, 3.0) * 100.0f;
        }
        return lStar / (24389.0f / 27.0f) * 100.0f;
    }

    /** The ARGB colour of L* lStar with no chroma (white point D65). */
    public static int argbFromLstar(float lStar) {
        if (lStar < 1.0f) {
            return 0xff000000;
        }
        if (lStar > 99.0f) {
            return 0xffffffff;
        }
        float kappa = 24389.0f / 27.0f;
        float epsilon = 216.0f / 24389.0f;
        float fy = (lStar + 16.0f) / 116.0f;
        float fy3 = fy * fy * fy;
        float y = lStar > 8.0f ? fy3 : lStar / kappa;
        float xz = fy3 > epsilon ? fy3 : (116.0f * fy - 16.0f) / kappa;
        float x = xz * WHITE_POINT[0];
        float yy = y * WHITE_POINT[1];
        float z = xz * WHITE_POINT[2];
        int[] rgb = new int[3];
        for (int i = 0; i < 3; i++) {
            float[] row = XYZ_TO_SRGB[i];
            float linear = (row[0] * x + row[1] * yy + row[2] * z) / 100.0f;
            float companded = linear <= 0.0031308f
                    ? linear * 12.92f
                    : (float) (1.055 * Math.pow(linear, 1.0 / 2.4) - 0.055);
            rgb[i] = Math.max(0, Math.min(255, Math.round(companded * 255.0f)));
        }
        return 0xff000000 | (rgb[0] << 16) | (rgb[1] << 8) | rgb[2];
    }
}
