/*
 * Loading the class registers a four-level FieldTag chain with SchemaBuilder, ending in
 * FieldTagValue(1) and nested at 2, 3 and 4. check throws NullPointerException for a null first
 * argument and ClassCastException for any other.
 */
package unnamed;

public final class NestedFieldValidator implements ValueSink {

    public static final NestedFieldValidator INSTANCE = new NestedFieldValidator();

    static {
        SchemaBuilder.register(SchemaBuilder.typeOf(FieldTag.class, SchemaBuilder.nestAt(SchemaBuilder.typeOf(FieldTag.class, SchemaBuilder.nestAt(SchemaBuilder.typeOf(FieldTag.class, SchemaBuilder.nestAt(SchemaBuilder.typeOf(FieldTag.class, new FieldTagValue(1)), 2)), 3)), 4)));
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
