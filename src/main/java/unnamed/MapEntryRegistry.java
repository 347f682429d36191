/*
 * Keeps one shared INSTANCE and, when the class is initialised, registers a short chain of
 * MapRecord wrappers with TypeChains. accept yields no value.
 */
package unnamed;

public final class MapEntryRegistry implements ValueSink {
    public static final MapEntryRegistry INSTANCE = new MapEntryRegistry();

    static {
        // new ArgDescriptor(1) is wrapped with MapRecord.class, nested at level 2, and then
        // wrapped once more before being registered.
        TypeChains.register(TypeChains.wrapMapRecord(MapRecord.class,
                TypeChains.nestMapRecord(TypeChains.wrapMapRecord(MapRecord.class, new ArgDescriptor(1)), 2)));
    }

    @Override // unnamed.ValueSink
    public final void accept(Object value, Object target) {
        // Always throws: NullPointerException for a null value, ClassCastException otherwise.
        if (value == null) {
            vr context = (vr) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
