/*
 * Same always-throwing Acceptor shape as the ErrorDetails checks, built for PayloadMessage with
 * wrapMessage and atMessageLevel three levels deep.
 */
package unnamed;

// Rejects every value; the nested descriptor is built once when the class loads.
public final class PayloadMessageTypeCheck implements Acceptor
{
    public static final PayloadMessageTypeCheck INSTANCE = new PayloadMessageTypeCheck ();

    static
    {
        Class<PayloadMessage> child1 = PayloadMessage.class;
        Class<PayloadMessage> child2 = PayloadMessage.class;
        // The innermost wrap carries ArgDescriptor(1), and the two atMessageLevel calls number
        // levels 2 and 3 going outward.
        SchemaBuilder.build
            (SchemaBuilder.wrapMessage
                 (PayloadMessage.class,
                  SchemaBuilder.atMessageLevel
                      (SchemaBuilder.wrapMessage
                           (child2,
                            SchemaBuilder.atMessageLevel
                                (SchemaBuilder.wrapMessage(child1, new ArgDescriptor(1)), 2)),
                       3)));
    }

    @Override
    public final void accept (Object opt, Object ch)
    {
        // A null opt casts ch to ClassCastHelper and then throws NullPointerException; a non-null
        // opt throws ClassCastException.
        if (opt == null) {
            ClassCastHelper ch1 = (ClassCastHelper) ch;
            throw null;
        }
        throw new ClassCastException ();
    }
}
