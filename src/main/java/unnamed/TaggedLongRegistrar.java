/*
 * Loading this class registers a nested TaggedMessage schema with SchemaBuilder and creates the
 * singleton INSTANCE, whose accept throws on every call.
 */
package unnamed;

public final class TaggedLongRegistrar implements ValueSink {
    public static final TaggedLongRegistrar INSTANCE = new TaggedLongRegistrar();

    static {
        Class<TaggedMessage> clazz = TaggedMessage.class;
        // Built inside out from TagArgDescriptor(1): four wrapMessage layers, with indexMessage
        // adding 2, 3 and 4 between them.
        SchemaBuilder.register(SchemaBuilder.wrapMessage(TaggedMessage.class, SchemaBuilder.indexMessage(SchemaBuilder.wrapMessage(clazz, SchemaBuilder.indexMessage(SchemaBuilder.wrapMessage(clazz, SchemaBuilder.indexMessage(SchemaBuilder.wrapMessage(clazz, new TagArgDescriptor(1)), 2)), 3)), 4)));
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
