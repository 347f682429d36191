/*
 * Singleton ValueSink that builds a nested ResultAnnotation schema when its class loads; accept
 * never returns normally.
 */
package unnamed;

public final class ResultItemAdapter implements ValueSink {
    public static final ResultItemAdapter INSTANCE = new ResultItemAdapter();

    static {
        // Runs once, after INSTANCE is created: field nodes at positions 3 and 2, outermost first,
        // wrap BoolRule(1).
        SchemaBuilder.build(
                SchemaBuilder.field(ResultAnnotation.class, SchemaBuilder.atPosition(
                        SchemaBuilder.field(ResultAnnotation.class, SchemaBuilder.atPosition(
                                SchemaBuilder.field(ResultAnnotation.class, new BoolRule(1)), 2)), 3)));
    }

    // Вход может быть только null; любое другое значение — ClassCastException.
    @Override
    public void accept(Object input, Object receiver) {
        // Null input still ends in NullPointerException from throw null, after receiver is cast to
        // ClassCastHelper.
        if (input == null) {
            ClassCastHelper target = (ClassCastHelper) receiver;
            throw null;
        }
        throw new ClassCastException();
    }
}
