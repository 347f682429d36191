/*
 * Registers a ProtoRecord schema once at class load, built inside out from an ArgDescriptor(1)
 * seed through seven addArgField calls with tags 2 to 7 between them. accept always throws:
 * ClassCastException for a non-null first argument, otherwise NullPointerException after a cast.
 */
package unnamed;

public final class ProtoRecordSchemaRegistrar implements Acceptor {
    public static final ProtoRecordSchemaRegistrar INSTANCE = new ProtoRecordSchemaRegistrar();

    static {
        Class cls = ProtoRecord.class;
        SchemaBuilder.register(SchemaBuilder.addArgField(cls, SchemaBuilder.withArgTag(SchemaBuilder.addArgField(cls, SchemaBuilder.withArgTag(SchemaBuilder.addArgField(cls, SchemaBuilder.withArgTag(SchemaBuilder.addArgField(cls, SchemaBuilder.withArgTag(SchemaBuilder.addArgField(cls, SchemaBuilder.withArgTag(SchemaBuilder.addArgField(cls, SchemaBuilder.withArgTag(SchemaBuilder.addArgField(cls, new ArgDescriptor(1)), 2)), 3)), 4)), 5)), 6)), 7)));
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
