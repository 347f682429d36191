/*
 * Holds one shared instance and, when the class loads, registers with SchemaBuilder a single
 * mapping for ChainedRecordType that uses ClassMapper(1).
 */
package unnamed;

public final class ConfigRegistrar3 implements ValueSink {
    public static final ConfigRegistrar3 instance;
    
    @Override
    public final void accept(final Object value, final Object context) {
        if (value == null) {
            final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)context;
            throw null;
        }
        throw new ClassCastException();
    }
    
    static {
        instance = new ConfigRegistrar3();
        SchemaBuilder.register(SchemaBuilder.single(ChainedRecordType.class, new ClassMapper(1)));
    }
}
