/*
 * Registers schema data for ErrorDetails in two static blocks, which run once, in textual order,
 * after INSTANCE is created. accept always throws: ClassCastException for a non-null first
 * argument, otherwise NullPointerException from throw null after the second argument is cast.
 */
package unnamed;

public final class ErrorDetailsSchemaRegistrar implements Acceptor, ValueSink {
    public static final ErrorDetailsSchemaRegistrar INSTANCE = new ErrorDetailsSchemaRegistrar();

    static {
        Class cls = ErrorDetails.class;
        // Read inside out: ConstantFactory(1) seeds the chain, which passes through
        // addConstantField, then tags 2 and 3 alternate with two more adds before register gets
        // the result.
        SchemaBuilder.register(SchemaBuilder.addConstantField(cls, SchemaBuilder.withConstantTag(SchemaBuilder.addConstantField(cls, SchemaBuilder.withConstantTag(SchemaBuilder.addConstantField(cls, new ConstantFactory(1)), 2)), 3)));
    }

    @Override // unnamed.Acceptor
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ClassCastHelper helper = (ClassCastHelper) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    // The registration of the second copy of this class (ErrorDetailsSchemaRegistrar.2.java, merged here).
    static {
        SchemaBuilder.build(SchemaBuilder.enumSpec(ErrorDetails.class, SchemaBuilder.withEnumNumber(SchemaBuilder.enumSpec(ErrorDetails.class, new ConstantFactory(1)), 2)));
    }
}
