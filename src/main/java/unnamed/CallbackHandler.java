/*
 * Supplies a shared ValueSink whose accept never completes normally. Once, when the class is
 * initialized, it builds a VoidMessage type descriptor from a TypeArgDescriptor, projects it, and
 * registers the resulting VoidMessage type with SchemaBuilder.
 */
package unnamed;

public final class CallbackHandler implements ValueSink {

	public static final CallbackHandler INSTANCE = new CallbackHandler();

    // A non-null value is rejected with ClassCastException; a null one ends in NullPointerException.
    @Override
    public final void accept(Object obj, Object ctxObj) {
        if (obj == null) {
            CallbackNode2 node = (CallbackNode2) ctxObj;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<VoidMessage> messageClass = VoidMessage.class;
        
        TypeArgument attr0 = new TypeArgDescriptor(1);
        TypeDescriptor target = SchemaBuilder.typeOf(messageClass, attr0);

        TypeArgument attr = SchemaBuilder.projection(target, 2);

        TypeDescriptor method = SchemaBuilder.typeOf(messageClass, attr);

        SchemaBuilder.register(method);
    }
}
