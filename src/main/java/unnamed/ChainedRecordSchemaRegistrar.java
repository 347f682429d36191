package unnamed;

public final class ChainedRecordSchemaRegistrar implements ValueSink {
    public static final ChainedRecordSchemaRegistrar INSTANCE = new ChainedRecordSchemaRegistrar();

    static {
        SchemaBuilder.build(SchemaBuilder.descriptorSpec(ChainedRecordType.class, new ClassMapper(1)));
    }

    // Never encodes: null input ends in a NullPointerException, anything else in a ClassCastException.
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext ctx = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
