/*
 * Loading this class registers a one-layer ErrorDetails schema, ConstantFactory(1) wrapped once by
 * wrapDetails with no indexDetails step; the singleton's accept throws on every call.
 */
package unnamed;

public final class DetailsSimpleRegistrar implements ValueSink {
    public static final DetailsSimpleRegistrar INSTANCE = new DetailsSimpleRegistrar();

    static {
        SchemaBuilder.register(SchemaBuilder.wrapDetails(ErrorDetails.class, new ConstantFactory(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            vr ctx = (vr) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
