/*
 * Exposes one shared Acceptor instance and registers an ErrorDetails enum mapping when the class
 * loads.
 */
package unnamed;

public final class ErrorDetailsEncoder2 implements Acceptor {
    public static final ErrorDetailsEncoder2 INSTANCE = new ErrorDetailsEncoder2();

    static {
        // Built inside out: ConstantFactory(1) is mapped, then wrapped with values 2, 3 and 4 in
        // turn, each layer rewrapped as an ErrorDetails enum mapping.
        SchemaBuilder.register(SchemaBuilder.enumMapping(ErrorDetails.class, SchemaBuilder.withValue(SchemaBuilder.enumMapping(ErrorDetails.class, SchemaBuilder.withValue(SchemaBuilder.enumMapping(ErrorDetails.class, SchemaBuilder.withValue(SchemaBuilder.enumMapping(ErrorDetails.class, new ConstantFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object objectEncoderContext) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) objectEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
