/*
 * Loading this class registers one nested ErrorDetails schema with SchemaBuilder and creates the
 * singleton INSTANCE, whose accept throws on every call.
 */
package unnamed;

public final class DetailsChainRegistrar implements ValueSink {
    public static final DetailsChainRegistrar INSTANCE = new DetailsChainRegistrar();

    static {
        Class<ErrorDetails> clazz = ErrorDetails.class;
        // Built inside out from ConstantFactory(1): wrapDetails is applied four times, and
        // indexDetails adds 2, 3 and then 4 between the wraps.
        SchemaBuilder.register(SchemaBuilder.wrapDetails(ErrorDetails.class, SchemaBuilder.indexDetails(SchemaBuilder.wrapDetails(clazz, SchemaBuilder.indexDetails(SchemaBuilder.wrapDetails(clazz, SchemaBuilder.indexDetails(SchemaBuilder.wrapDetails(clazz, new ConstantFactory(1)), 2)), 3)), 4)));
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
