/*
 * Registers the same ErrorDetails chain at class load as the first block of
 * ErrorDetailsSchemaRegistrar: a ConstantFactory(1) seed, three addConstantField steps and tags 2
 * and 3. Its accept throws in every case, like that class.
 */
package unnamed;

public final class ErrorDetailsValidatorRegistrar implements Acceptor {
    public static final ErrorDetailsValidatorRegistrar INSTANCE = new ErrorDetailsValidatorRegistrar();

    static {
        Class<ErrorDetails> cls = ErrorDetails.class;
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
}
