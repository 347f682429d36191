package unnamed;

public abstract class ProtoDefaults {
    public static final int UNSET_TAG;

    static {
        UNSET_TAG = 0;
        SchemaRegistry defaultInstance = SchemaRegistry.INSTANCE;
    }
}
