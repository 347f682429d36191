/*
 * Registers a shorter ProtoRecord chain at class load: an ArgDescriptor(1) seed, four addArgField
 * calls and tags 2 to 4 between them. accept always throws, as in ProtoRecordSchemaRegistrar.
 */
package unnamed;

public final class ProtoRecordValidatorRegistrar implements Acceptor {
    public static final ProtoRecordValidatorRegistrar INSTANCE = new ProtoRecordValidatorRegistrar();

    static {
        Class cls = ProtoRecord.class;
        SchemaBuilder.register(SchemaBuilder.addArgField(cls, SchemaBuilder.withArgTag(SchemaBuilder.addArgField(cls, SchemaBuilder.withArgTag(SchemaBuilder.addArgField(cls, SchemaBuilder.withArgTag(SchemaBuilder.addArgField(cls, new ArgDescriptor(1)), 2)), 3)), 4)));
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
