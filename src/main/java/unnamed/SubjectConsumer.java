/*
 * Registers a three-level schema binding for ResultAnnotation when the class loads, and exposes
 * one shared instance whose accept never returns normally.
 */
package unnamed;

public final class SubjectConsumer implements ValueSink {
    public static final SubjectConsumer INSTANCE = new SubjectConsumer();

    static {
        Class<ResultAnnotation> firstType = ResultAnnotation.class;
        Class<ResultAnnotation> secondType = ResultAnnotation.class;
        // The rule is built from the inside out: BoolRule(1) is bound to the type, then wrapped by
        // index 2, another type binding, index 3 and a final type binding.
        SchemaBuilder.register(SchemaBuilder.bindType(ResultAnnotation.class, SchemaBuilder.bindIndex(SchemaBuilder.bindType(secondType, SchemaBuilder.bindIndex(SchemaBuilder.bindType(firstType, new BoolRule(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object target) {
        // A null value throws NullPointerException through throw null; any other value throws
        // ClassCastException.
        if (value == null) {
            SinkTarget sinkTarget = (SinkTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
