/*
 * Shared protobuf defaults: an unset tag of 0 and the empty FieldArrayList typed as a ScalarList.
 * The initializer's read of SchemaRegistry.INSTANCE makes that class initialize first.
 */
package unnamed;

public abstract class ProtoDefaults {
    public static final int UNSET_TAG;
    public static final ScalarList INSTANCE = (ScalarList) FieldArrayList.EMPTY;

    static {
        UNSET_TAG = 0;
        SchemaRegistry defaultInstance = SchemaRegistry.INSTANCE;
    }
}
