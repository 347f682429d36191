/*
 * A colour in the CAM16 colour appearance model: hue (degrees), chroma, lightness j, and its
 * CAM16-UCS coordinates jstar, astar, bstar. fromColor reads an ARGB colour under the default
 * viewing conditions, fromJch builds one from lightness, chroma and hue, and viewed gives the
 * ARGB colour it looks like under the given conditions.
 */
package unnamed;

/**
 * fromColor takes an sRGB colour to linear light, then XYZ, then CAM16 RGB, and adapts each
 * channel to the viewing conditions. From these it derives opponent axes, hue, lightness and
 * chroma, then passes them to fromJchIn. Every instance comes out of fromJchIn, which adds the UCS
 * coordinates, and its fields never change. viewed runs the same path in reverse for any
 * conditions and clamps each sRGB channel to 0..255.
 */
public final class Cam16Color {
    public final float hue;
    public final float chroma;
    public final float j;
    public final float jstar;
    public final float astar;
    public final float bstar;

    private Cam16Color(float hue, float chroma, float j, float jstar, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.j = j;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    public static Cam16Color fromColor(int argb) {
        CamViewingConditions vc = CamViewingConditions.DEFAULT;
        // Red, green and blue come from bits 16, 8 and 0; the alpha byte is ignored.
        float red = ObjectUtils.linearized((argb >> 16) & 255);
        float green = ObjectUtils.linearized((argb >> 8) & 255);
        float blue = ObjectUtils.linearized(argb & 255);
        float[][] toXyz = ObjectUtils.SRGB_TO_XYZ;
        float x = red * toXyz[0][0] + green * toXyz[0][1] + blue * toXyz[0][2];
        float y = red * toXyz[1][0] + green * toXyz[1][1] + blue * toXyz[1][2];
        float z = red * toXyz[2][0] + green * toXyz[2][1] + blue * toXyz[2][2];
        float[][] m = ObjectUtils.XYZ_TO_CAM16_RGB;
        float rC = x * m[0][0] + y * m[0][1] + z * m[0][2];
        float gC = x * m[1][0] + y * m[1][1] + z * m[1][2];
        float bC = x * m[2][0] + y * m[2][1] + z * m[2][2];
        // rgbD scales each channel for chromatic adaptation before adapted compresses it.
        float rA = adapted(vc.rgbD[0] * rC, vc.fl);
        float gA = adapted(vc.rgbD[1] * gC, vc.fl);
        float bA = adapted(vc.rgbD[2] * bC, vc.fl);
        // a is the red–green axis and b the yellow–blue axis; p2 and u feed lightness and the
        // chroma denominator.
        float a = (11.0f * rA - 12.0f * gA + bA) / 11.0f;
        float b = (rA + gA - 2.0f * bA) / 9.0f;
        float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;
        float hue = (float) Math.toDegrees(Math.atan2(b, a));
        // atan2 gives -180..180 degrees, so -90 becomes 270.
        if (hue < 0.0f) {
            hue += 360.0f;
        } else if (hue >= 360.0f) {
            hue -= 360.0f;
        }
        float ac = p2 * vc.nbb;
        // Lightness compares the achromatic response with that of white, aw: a colour with ac
        // equal to aw gives j = 100.
        float j = 100.0f * (float) Math.pow(ac / vc.aw, vc.c * vc.z);
        // Hues below 20.14 move up by 360 before the eccentricity factor, so 10 is treated as 370.
        float huePrime = hue < 20.14f ? hue + 360.0f : hue;
        float eHue = 0.25f * ((float) Math.cos(Math.toRadians(huePrime) + 2.0) + 3.8f);
        float p1 = 50000.0f / 13.0f * eHue * vc.nc * vc.ncb;
        float t = p1 * (float) Math.hypot(a, b) / (u + 0.305f);
        float alpha = (float) Math.pow(t, 0.9) * (float) Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73);
        // Chroma scales with the square root of j/100, so j = 0 gives chroma 0.
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        return fromJchIn(j, chroma, hue, vc);
    }

    public static Cam16Color fromJch(float j, float chroma, float hue) {
        return fromJchIn(j, chroma, hue, CamViewingConditions.DEFAULT);
    }

    private static Cam16Color fromJchIn(float j, float chroma, float hue, CamViewingConditions vc) {
        // Colourfulness M is chroma times the fourth root of fl.
        float m = chroma * vc.flRoot;
        double hueRadians = Math.toRadians(hue);
        // J* = 1.7J / (1 + 0.007J); J = 100 gives 100 and J = 0 gives 0.
        float jstar = (1.0f + 100.0f * 0.007f) * j / (1.0f + 0.007f * j);
        // Log compression of colourfulness; M = 0 gives M* = 0.
        float mstar = 1.0f / 0.0228f * (float) Math.log1p(0.0228 * m);
        return new Cam16Color(hue, chroma, j, jstar, mstar * (float) Math.cos(hueRadians),
                mstar * (float) Math.sin(hueRadians));
    }

    private static float adapted(float component, float fl) {
        // Works on the absolute value and restores the sign afterwards, so a negative component
        // stays negative and its size stays below 400.
        float af = (float) Math.pow(fl * Math.abs(component) / 100.0, 0.42);
        return Math.signum(component) * 400.0f * af / (af + 27.13f);
    }

    public int viewed(CamViewingConditions vc) {
        // When chroma or j is 0, alpha is set to 0 rather than divided, so t and gamma become 0
        // and the result is grey.
        float alpha = (this.chroma == 0.0f || this.j == 0.0f) ? 0.0f : this.chroma / (float) Math.sqrt(this.j / 100.0);
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73), 1.0 / 0.9);
        double hRad = Math.toRadians(this.hue);
        float eHue = 0.25f * ((float) Math.cos(hRad + 2.0) + 3.8f);
        // Inverts the lightness formula of fromColor to get the achromatic response back from j.
        float ac = vc.aw * (float) Math.pow(this.j / 100.0, 1.0 / vc.c / vc.z);
        float p1 = eHue * (50000.0f / 13.0f) * vc.nc * vc.ncb;
        float p2 = ac / vc.nbb;
        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);
        // gamma is the distance along the hue direction; it splits into a and b through the hue's
        // cosine and sine.
        float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f * t * hSin);
        float a = gamma * hCos;
        float b = gamma * hSin;
        float rA = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
        float gA = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
        float bA = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;
        // Dividing by rgbD undoes the adaptation scaling that fromColor applied.
        float rF = unadapted(rA, vc.fl) / vc.rgbD[0];
        float gF = unadapted(gA, vc.fl) / vc.rgbD[1];
        float bF = unadapted(bA, vc.fl) / vc.rgbD[2];
        float x = 1.86206786f * rF - 1.01125463f * gF + 0.14918677f * bF;
        float y = 0.38752654f * rF + 0.62144744f * gF - 0.00897398f * bF;
        float z = -0.01584150f * rF - 0.03412294f * gF + 1.04996444f * bF;
        // The XYZ values go back to linear sRGB on a 0..100 scale before delinearized.
        int red = delinearized(3.2413774792388685f * x - 1.5376652402851851f * y - 0.49885366846268053f * z);
        int green = delinearized(-0.9691452513005321f * x + 1.8758853451067872f * y + 0.04156585616912061f * z);
        int blue = delinearized(0.05562093689691305f * x - 0.20395524564742123f * y + 1.0571799111220335f * z);
        // The result is always fully opaque.
        return 0xff000000 | (red << 16) | (green << 8) | blue;
    }

    private static float unadapted(float adapted, float fl) {
        // A magnitude above 400 makes the fraction negative; max turns that into 0.
        float base = Math.max(0.0f, 27.13f * Math.abs(adapted) / (400.0f - Math.abs(adapted)));
        return Math.signum(adapted) * (100.0f / fl) * (float) Math.pow(base, 1.0 / 0.42);
    }

    // A linear channel on a 0..100 scale as an sRGB channel 0..255.
    private static int delinearized(float linear) {
        float normalized = linear / 100.0f;
        // Uses the linear segment below 0.0031308 and the 1/2.4 power above it; linear 100 gives
        // 1.0, which becomes 255.
        float delinearized = normalized <= 0.0031308f ? normalized * 12.92f
                : 1.055f * (float) Math.pow(normalized, 1.0 / 2.4) - 0.055f;
        return Math.max(0, Math.min(255, Math.round(delinearized * 255.0f)));
    }
}
