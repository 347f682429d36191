/*
 * Loading the class builds a SchemaRecord schema once. INSTANCE is the only instance, and its
 * accept never returns normally.
 */
package unnamed;

public final class SchemaRecordFullRegistrar implements ValueSink {
    public static final SchemaRecordFullRegistrar INSTANCE = new SchemaRecordFullRegistrar();

    static {
        // Seven message specs nest inside each other. The innermost carries FieldTag 1, and each
        // outer wrap adds withNumber 2 through 7 in turn.
        SchemaBuilder.build(SchemaBuilder.messageSpec(SchemaRecord.class, SchemaBuilder.withNumber(SchemaBuilder.messageSpec(SchemaRecord.class, SchemaBuilder.withNumber(SchemaBuilder.messageSpec(SchemaRecord.class, SchemaBuilder.withNumber(SchemaBuilder.messageSpec(SchemaRecord.class, SchemaBuilder.withNumber(SchemaBuilder.messageSpec(SchemaRecord.class, SchemaBuilder.withNumber(SchemaBuilder.messageSpec(SchemaRecord.class, SchemaBuilder.withNumber(SchemaBuilder.messageSpec(SchemaRecord.class, new FieldTag(1)), 2)), 3)), 4)), 5)), 6)), 7)));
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
