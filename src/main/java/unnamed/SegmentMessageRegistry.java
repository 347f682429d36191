/*
 * Singleton ValueSink whose class initializer builds a deeply nested ResultAnnotation schema with
 * SchemaBuilder and keeps the instance for shared use. accept never returns normally; each path
 * ends in a throw.
 */
package unnamed;

public final class SegmentMessageRegistry implements ValueSink {
    public static final SegmentMessageRegistry INSTANCE = new SegmentMessageRegistry();

    static {
        // Read from the inside out: BoolRule(1) is wrapped by withResultType, withResultTag adds
        // tag 2, and the type-then-tag pair repeats with tags 3, 4 and so on up to 12; the
        // outermost layer is a withResultType around the tag-12 level. Adding a level means adding
        // one more type-and-tag pair with the next tag number.
        SchemaBuilder.build(SchemaBuilder.withResultType(ResultAnnotation.class,
                SchemaBuilder.withResultTag(SchemaBuilder.withResultType(ResultAnnotation.class,
                SchemaBuilder.withResultTag(SchemaBuilder.withResultType(ResultAnnotation.class,
                SchemaBuilder.withResultTag(SchemaBuilder.withResultType(ResultAnnotation.class,
                SchemaBuilder.withResultTag(SchemaBuilder.withResultType(ResultAnnotation.class,
                SchemaBuilder.withResultTag(SchemaBuilder.withResultType(ResultAnnotation.class,
                SchemaBuilder.withResultTag(SchemaBuilder.withResultType(ResultAnnotation.class,
                SchemaBuilder.withResultTag(SchemaBuilder.withResultType(ResultAnnotation.class,
                SchemaBuilder.withResultTag(SchemaBuilder.withResultType(ResultAnnotation.class,
                SchemaBuilder.withResultTag(SchemaBuilder.withResultType(ResultAnnotation.class,
                SchemaBuilder.withResultTag(SchemaBuilder.withResultType(ResultAnnotation.class,
                SchemaBuilder.withResultTag(SchemaBuilder.withResultType(ResultAnnotation.class, new BoolRule(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            EncodingContext context = (EncodingContext) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
