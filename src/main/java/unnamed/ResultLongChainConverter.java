/*
 * Singleton ValueSink whose class initialization uses SchemaBuilder to build a nested chain of
 * four ResultAnnotation bool fields, tagged 1 through 4 around an innermost BoolRule(1), and
 * discards the result.
 */
package unnamed;

public final class ResultLongChainConverter
implements ValueSink {
    public static final ResultLongChainConverter INSTANCE = new ResultLongChainConverter();

    static {
        Class<ResultAnnotation> type1 = ResultAnnotation.class;
        Class<ResultAnnotation> type2 = ResultAnnotation.class;
        Class<ResultAnnotation> type3 = ResultAnnotation.class;
        SchemaBuilder.build(SchemaBuilder.boolField(ResultAnnotation.class, SchemaBuilder.boolTag(SchemaBuilder.boolField(type3, SchemaBuilder.boolTag(SchemaBuilder.boolField(type2, SchemaBuilder.boolTag(SchemaBuilder.boolField(type1, new BoolRule(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        // accept never returns normally: null input casts the second argument to vr and then
        // throws NullPointerException, and anything else throws ClassCastException.
        if (object == null) {
            vr context = (vr)object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
