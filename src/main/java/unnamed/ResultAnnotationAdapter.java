/*
 * Singleton adapter whose static initializer registers a keyed ResultAnnotation binding nested
 * four deep. A KeyedMapper binding sits at the core, wrapped in turn with 2, 3 and 4, and each
 * wrap is bound to ResultAnnotation again.
 */
package unnamed;

public final class ResultAnnotationAdapter implements ValueSink {
    public static final ResultAnnotationAdapter INSTANCE = new ResultAnnotationAdapter();

    static {
        SchemaBuilder.build(SchemaBuilder.annotate(ResultAnnotation.class, SchemaBuilder.withTag(SchemaBuilder.annotate(ResultAnnotation.class, new BoolRule(1)), 2)));
    }

    @Override // unnamed.ValueSink
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    // The registration of the second copy of this class (ResultAnnotationAdapter.2.java, merged here).
    static {
        Class<ResultAnnotation> cls = ResultAnnotation.class;
        Class<ResultAnnotation> cls1 = ResultAnnotation.class;
        Class<ResultAnnotation> cls2 = ResultAnnotation.class;
        SchemaBuilder.register(SchemaBuilder.bindKeyed(ResultAnnotation.class, SchemaBuilder.wrapKeyed(SchemaBuilder.bindKeyed(cls2, SchemaBuilder.wrapKeyed(SchemaBuilder.bindKeyed(cls1, SchemaBuilder.wrapKeyed(SchemaBuilder.bindKeyed(cls, new KeyedMapper(1)), 2)), 3)), 4)));
    }
}
