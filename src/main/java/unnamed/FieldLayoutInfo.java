/*
 * The schema ModelPreferences hands over (request 3): the same as RawMessageInfo.
 */
package unnamed;

public final class FieldLayoutInfo extends RawMessageInfo {
    public FieldLayoutInfo(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
