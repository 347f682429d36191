/*
 * Registers an ErrorDetails message schema when the class loads: field 3 holds an ErrorDetails
 * message whose field 2 is a further ErrorDetails message built from ConstantFactory(1). The
 * accept method encodes nothing and throws for every input.
 */
package unnamed;

public final class FzSchemaBinder implements ValueSink {
    public static final FzSchemaBinder INSTANCE = new FzSchemaBinder();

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
        Class sameDetailsClass = ErrorDetails.class;
        ValueSink inner = SchemaBuilder.message(sameDetailsClass, SchemaBuilder.field(SchemaBuilder.message(detailsClass, new ConstantFactory(1)), 2));
        PropertyDefinition field = SchemaBuilder.field(inner, 3);
        SchemaBuilder.register(SchemaBuilder.message(detailsClass, field));
    }
}
