/*
 * Registers a ResultAnnotation schema built with BoolRule(1) on class initialization; accept
 * throws for every input, NullPointerException for null and ClassCastException otherwise.
 */
package unnamed;

public final class StatsRegistrar implements Acceptor {
    public static final StatsRegistrar INSTANCE = new StatsRegistrar();

    static {
        SchemaBuilder.register(SchemaBuilder.createSchema(ResultAnnotation.class, new BoolRule(1)));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
