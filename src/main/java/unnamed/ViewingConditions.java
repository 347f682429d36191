/*
 * Immutable set of CAM16 viewing-condition values. The constructor only stores them. The static
 * block derives DEFAULT from ObjectUtils' white point and background luminance, with surround
 * values c 0.69 and nc 1.0.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;

    public final float n;
    public final float aw;
    public final float nbb;
    public final float ncb;
    public final float c;
    public final float nc;
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float z;

    // Default viewing conditions derived from the white point and background luminance.
    static {
        float adaptingLuminance = (float) (ObjectUtils.backgroundY() * 63.66197723675813 / 100.0);
        float[] whitePoint = ObjectUtils.WHITE_POINT;
        float whiteX = whitePoint[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        float[][] matrix = ObjectUtils.XYZ_TO_CAM16_RGB;
        float[] row0 = matrix[0];
        float rW = row0[0] * whiteX + row0[1] * whiteY + row0[2] * whiteZ;
        float[] row1 = matrix[1];
        float gW = row1[0] * whiteX + row1[1] * whiteY + row1[2] * whiteZ;
        float[] row2 = matrix[2];
        float bW = whiteX * row2[0] + whiteY * row2[1] + whiteZ * row2[2];
        // Degree of adaptation: for an adapting luminance of 50, exp(-1) ≈ 0.368 times 0.2777778
        // is 0.102, so discount ≈ 0.898. The clamp keeps the result within 0 to 1.
        float discount = (1.0f - ((float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f)) * 0.2777778f) * 1.0f;
        if (discount > 1.0d) {
            discount = 1.0f;
        } else if (discount < 0.0d) {
            discount = 0.0f;
        }
        // Each channel blends full adaptation, 100 over the white's response, with no adaptation,
        // 1, weighted by discount.
        float[] rgbD = {
                100.0f / rW * discount + 1.0f - discount,
                100.0f / gW * discount + 1.0f - discount,
                100.0f / bW * discount + 1.0f - discount};
        // For luminance 50, k = 1/251, k4 is about 2.5e-10, and fl ≈ 0.1 × cbrt(250) ≈ 0.63.
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = 0.1f * k4F * k4F * ((float) Math.cbrt(adaptingLuminance * 5.0d)) + k4 * adaptingLuminance;
        float n = ObjectUtils.backgroundY() / whitePoint[1];
        // For n = 0.2, z ≈ 1.48 + 0.447 = 1.93 and nbb ≈ 0.725 / 0.725 ≈ 1.0.
        float z = ((float) Math.sqrt(n)) + 1.48f;
        float nbb = 0.725f / ((float) Math.pow(n, 0.2d));
        // Each adapted white response is compressed by x^0.42 and then 400x/(x + 27.13). aw then
        // weights red 2, green 1 and blue 0.05 before scaling by nbb.
        float[] rgbAFactors = {
                (float) Math.pow(rgbD[0] * fl * rW / 100.0d, 0.42d),
                (float) Math.pow(rgbD[1] * fl * gW / 100.0d, 0.42d),
                (float) Math.pow(rgbD[2] * fl * bW / 100.0d, 0.42d)};
        float redFactor = rgbAFactors[0];
        float greenFactor = rgbAFactors[1];
        float blueFactor = rgbAFactors[2];
        float[] rgbA = {
                redFactor * 400.0f / (redFactor + 27.13f),
                greenFactor * 400.0f / (greenFactor + 27.13f),
                400.0f * blueFactor / (blueFactor + 27.13f)};
        float aw = (rgbA[2] * 0.05f + (rgbA[0] * 2.0f + rgbA[1])) * nbb;
        // ncb reuses nbb, and flRoot is the fourth root of fl.
        DEFAULT = new ViewingConditions(n, aw, nbb, nbb, 0.69f, 1.0f, rgbD, fl, (float) Math.pow(fl, 0.25d), z);
    }

    public ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float flRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }
}
