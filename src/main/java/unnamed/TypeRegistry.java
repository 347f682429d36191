/*
 * A single shared ValueSink whose `accept` never completes normally: it throws whether or not the
 * value is null. Loading the class registers one schema node as a side effect.
 */
package unnamed;

public final class TypeRegistry implements ValueSink {
    public static final TypeRegistry INSTANCE = new TypeRegistry();

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Built from the inside out: BoolRule(1) is annotated, tagged 2, annotated again and so on
        // through tag 9, then annotated a final time and registered once when the class loads.
        SchemaNodes.register(SchemaNodes.annotate(ResultAnnotation.class, SchemaNodes.tag(SchemaNodes.annotate(ResultAnnotation.class, SchemaNodes.tag(SchemaNodes.annotate(ResultAnnotation.class, SchemaNodes.tag(SchemaNodes.annotate(ResultAnnotation.class, SchemaNodes.tag(SchemaNodes.annotate(ResultAnnotation.class, SchemaNodes.tag(SchemaNodes.annotate(ResultAnnotation.class, SchemaNodes.tag(SchemaNodes.annotate(ResultAnnotation.class, SchemaNodes.tag(SchemaNodes.annotate(ResultAnnotation.class, SchemaNodes.tag(SchemaNodes.annotate(ResultAnnotation.class, new BoolRule(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)));
    }
}
