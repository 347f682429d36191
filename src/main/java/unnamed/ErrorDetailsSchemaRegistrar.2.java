package unnamed;

public final class ErrorDetailsSchemaRegistrar implements ValueSink {
    public static final ErrorDetailsSchemaRegistrar INSTANCE = new ErrorDetailsSchemaRegistrar();

    static {
        SchemaBuilder.build(SchemaBuilder.enumSpec(ErrorDetails.class, SchemaBuilder.withEnumNumber(SchemaBuilder.enumSpec(ErrorDetails.class, new ConstantFactory(1)), 2)));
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
