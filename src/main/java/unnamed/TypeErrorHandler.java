/*
 * Provides another ur entry that never returns normally: a null value throws NullPointerException
 * through throw null, anything else ClassCastException.
 */
package unnamed;

public final class TypeErrorHandler implements ur {
    public static final TypeErrorHandler INSTANCE = new TypeErrorHandler();

    static {
        // Nests three ClassDescriptor levels around a BoolRule, indexed 2 and 3, then seals the
        // result without keeping it.
        SchemaBuilder.seal(SchemaBuilder.nest(ClassDescriptor.class, SchemaBuilder.index(SchemaBuilder.nest(ClassDescriptor.class, SchemaBuilder.index(SchemaBuilder.nest(ClassDescriptor.class, new BoolRule(1)), 2)), 3)));
    }

    @Override
    public final void a(Object obj, Object encoderContext) {
        if (obj == null) {
            vr context = (vr) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
