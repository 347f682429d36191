/*
 * The two Google signing certificates the trust check of Play Store and Play services packages
 * accepts (release first, then the second one). The certificates themselves are not in this
 * checkout, so both entries hold no certificate bytes and match no package: the check refuses
 * rather than trusting anything.
 */
package unnamed;

public final class ApiFeatures {
    public static final ApiFeature PRIMARY = new ApiFeature("primary", new byte[0]);
    public static final ApiFeature SECONDARY = new ApiFeature("secondary", new byte[0]);
}
