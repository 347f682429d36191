/*
 * Holds ApiFeatures.PRIMARY then SECONDARY in one shared array.
 */
package unnamed;

public abstract class TypeList {
    public static final ApiFeature[] ITEMS = {ApiFeatures.PRIMARY, ApiFeatures.SECONDARY};
}
