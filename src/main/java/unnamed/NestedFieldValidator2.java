/*
 * Loading the class registers a five-level FieldTag chain with SchemaBuilder, ending in
 * FieldTagValue(1) and nested at 2, 3, 4 and 5. check throws NullPointerException for a null first
 * argument and ClassCastException for any other.
 */
package unnamed;

public final class NestedFieldValidator2 implements ValueSink {

    public static final NestedFieldValidator2 INSTANCE = new NestedFieldValidator2();

    static {
        SchemaBuilder.register(SchemaBuilder.typeOf(FieldTag.class, SchemaBuilder.nestAt(SchemaBuilder.typeOf(FieldTag.class, SchemaBuilder.nestAt(SchemaBuilder.typeOf(FieldTag.class, SchemaBuilder.nestAt(SchemaBuilder.typeOf(FieldTag.class, SchemaBuilder.nestAt(SchemaBuilder.typeOf(FieldTag.class, new FieldTagValue(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void check(Object obj, Object obj2) {
        if (obj == null) {
            vr context = (vr) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
