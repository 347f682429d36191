/*
 * Registers an ErrorDetails message schema when the class loads: field 2 holds a nested
 * ErrorDetails message built from ConstantFactory(1). This is the same shape that FzSchemaBinder
 * places under field 3. accept encodes nothing and throws for every input.
 */
package unnamed;

public final class FzSchemaBinderAlt implements ValueSink {
    public static final FzSchemaBinderAlt INSTANCE = new FzSchemaBinderAlt();

    public void accept(Object value, Object context) {
        if(value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    static {
        Class detailsClass = ErrorDetails.class;
        ValueSink message = SchemaBuilder.message(detailsClass, SchemaBuilder.field(SchemaBuilder.message(detailsClass, new ConstantFactory(1)), 2));
        SchemaBuilder.register(message);
    }
}
