/*
 * A message's schema as DefaultMessage and ConfigMessage2 hand it over: the same as RawMessageInfo.
 */
package unnamed;

public final class SchemaInfo extends RawMessageInfo {
    public SchemaInfo(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
