/*
 * Singleton ValueSink whose class initializer builds a single-level schema, ConstantFactory(1)
 * wrapped as a WireRecordType. accept never returns normally; each path ends in a throw.
 */
package unnamed;

public final class WireRegistry implements ValueSink {
    public static final WireRegistry INSTANCE = new WireRegistry();

    static {
        SchemaBuilder.build(SchemaBuilder.withWireType(WireRecordType.class, new ConstantFactory(1)));
    }

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            EncodingContext context = (EncodingContext) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
