/*
 * Singleton ValueSink whose class initialization uses SchemaBuilder to build a nested chain of
 * three ResultAnnotation bool fields, tagged 1 to 3 around BoolRule(1), and discards the result.
 */
package unnamed;

public final class ResultChainConverter
implements ValueSink {
    public static final ResultChainConverter INSTANCE = new ResultChainConverter();

    static {
        Class<ResultAnnotation> type1 = ResultAnnotation.class;
        Class<ResultAnnotation> type2 = ResultAnnotation.class;
        SchemaBuilder.build(SchemaBuilder.boolField(ResultAnnotation.class, SchemaBuilder.boolTag(SchemaBuilder.boolField(type2, SchemaBuilder.boolTag(SchemaBuilder.boolField(type1, new BoolRule(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        // accept always throws: NullPointerException for null input, ClassCastException otherwise.
        if (object == null) {
            vr context = (vr)object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
