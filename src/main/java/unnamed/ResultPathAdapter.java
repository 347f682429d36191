/*
 * Singleton ValueSink whose class initialization builds a four-level ResultAnnotation schema;
 * accept never returns normally.
 */
package unnamed;

public final class ResultPathAdapter implements ValueSink {
    public static final ResultPathAdapter INSTANCE = new ResultPathAdapter();

    static {
        // Runs once, after INSTANCE is created: field nodes at positions 4, 3 and 2, outermost
        // first, wrap BoolRule(1).
        SchemaBuilder.build(
                SchemaBuilder.field(ResultAnnotation.class, SchemaBuilder.atPosition(
                        SchemaBuilder.field(ResultAnnotation.class, SchemaBuilder.atPosition(
                                SchemaBuilder.field(ResultAnnotation.class, SchemaBuilder.atPosition(
                                        SchemaBuilder.field(ResultAnnotation.class, new BoolRule(1)), 2)), 3)), 4)));
    }

    // Вход может быть только null; любое другое значение — ClassCastException.
    @Override
    public void accept(Object input, Object receiver) {
        // Null input still throws, via throw null, a NullPointerException.
        if (input == null) {
            ClassCastHelper target = (ClassCastHelper) receiver;
            throw null;
        }
        throw new ClassCastException();
    }
}
