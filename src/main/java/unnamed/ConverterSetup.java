/*
 * Builds a schema descriptor in its static block when the class loads, nesting FieldAnnotation
 * layers around a FieldRule and adding tags 2 and then 3 between the layers. accept never
 * completes: a null qName ends in a NullPointerException from throw null, and any other value ends
 * in a ClassCastException.
 */
package unnamed;

public final class ConverterSetup implements ValueSink {
    public static final ConverterSetup INSTANCE = new ConverterSetup();

    static {
        SchemaBuilder.descriptor(
                SchemaBuilder.annotateField(
                        FieldAnnotation.class,
                        SchemaBuilder.tagField(
                                SchemaBuilder.annotateField(
                                        FieldAnnotation.class,
                                        SchemaBuilder.tagField(
                                                SchemaBuilder.annotateField(FieldAnnotation.class, new FieldRule(1)),
                                                2
                                        )
                                ),
                                3
                        )
                )
        );
    }

    @Override
    public final void accept(Object qName, Object qNameInfo) {
        if (qName == null) {
            ObjectEncoderContext ctx = (ObjectEncoderContext) qNameInfo;
            throw null;
        }
        throw new ClassCastException();
    }
}
