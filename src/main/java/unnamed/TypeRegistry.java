/*
 * A single shared ValueSink whose `accept` never completes normally: it throws whether or not the
 * value is null. Loading the class registers one schema node and one ErrorDetails chain as a
 * side effect.
 */
package unnamed;

public final class TypeRegistry implements ValueSink {
    public static final TypeRegistry INSTANCE = new TypeRegistry();

    // Some encoder tables build their schema steps through this class's name: each step is the
    // SchemaBuilder step of the same name.
    public static SchemaBuilder.Node register(Object... parts) {
        return SchemaBuilder.register(parts);
    }

    public static SchemaBuilder.Node field(Object... parts) {
        return SchemaBuilder.field(parts);
    }

    public static SchemaBuilder.Node tag(Object... parts) {
        return SchemaBuilder.tag(parts);
    }

    public static SchemaBuilder.Node message(Object... parts) {
        return SchemaBuilder.message(parts);
    }

    public static SchemaBuilder.Node index(Object... parts) {
        return SchemaBuilder.index(parts);
    }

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
        SchemaBuilder.register(SchemaBuilder.annotate(ResultAnnotation.class, SchemaBuilder.tag(SchemaBuilder.annotate(ResultAnnotation.class, SchemaBuilder.tag(SchemaBuilder.annotate(ResultAnnotation.class, SchemaBuilder.tag(SchemaBuilder.annotate(ResultAnnotation.class, SchemaBuilder.tag(SchemaBuilder.annotate(ResultAnnotation.class, SchemaBuilder.tag(SchemaBuilder.annotate(ResultAnnotation.class, SchemaBuilder.tag(SchemaBuilder.annotate(ResultAnnotation.class, SchemaBuilder.tag(SchemaBuilder.annotate(ResultAnnotation.class, SchemaBuilder.tag(SchemaBuilder.annotate(ResultAnnotation.class, new BoolRule(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)));
    }

    static {
        // A second registration, for ErrorDetails: ConstantFactory(1) wrapped and nested, tagged 2
        // through 11 outward.
        TypeChains.register(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                new ConstantFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }
}
