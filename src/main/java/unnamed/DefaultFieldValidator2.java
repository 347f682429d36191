/*
 * Loading the class registers a three-level ErrorDetails factory chain with SchemaBuilder, nested
 * at 2 and then 3. check never returns normally: a null first argument casts obj2 to vr and throws
 * NullPointerException, and any other argument throws ClassCastException.
 */
package unnamed;

public final class DefaultFieldValidator2 implements ValueSink {

    public static final DefaultFieldValidator2 INSTANCE = new DefaultFieldValidator2();

    static {
        SchemaBuilder.register(SchemaBuilder.factoryTypeOf(ErrorDetails.class, SchemaBuilder.factoryNestAt(SchemaBuilder.factoryTypeOf(ErrorDetails.class, SchemaBuilder.factoryNestAt(SchemaBuilder.factoryTypeOf(ErrorDetails.class, new ConstantFactory(1)), 2)), 3)));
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
