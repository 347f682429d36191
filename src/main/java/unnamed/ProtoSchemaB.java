/*
 * Singleton encoder whose static block builds a descriptor chain from the inside out, starting
 * with BoolRule(1) and alternating four ResultAnnotation links with tags 2, 3 and 4, then passes
 * the chain to SchemaBuilder.finish.
 */
package unnamed;

public final class ProtoSchemaB implements ObjectEncoder {
    public static final ProtoSchemaB INSTANCE = new ProtoSchemaB();

    static {
        SchemaBuilder.finish(SchemaBuilder.chainAnnotation(ResultAnnotation.class, SchemaBuilder.chainAnnotationTag(SchemaBuilder.chainAnnotation(ResultAnnotation.class, SchemaBuilder.chainAnnotationTag(SchemaBuilder.chainAnnotation(ResultAnnotation.class, SchemaBuilder.chainAnnotationTag(SchemaBuilder.chainAnnotation(ResultAnnotation.class, new BoolRule(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
