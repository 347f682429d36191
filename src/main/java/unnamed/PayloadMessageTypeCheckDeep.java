/*
 * Always-throwing Acceptor for PayloadMessage. Its static initializer nests the type seven
 * wrapMessage levels deep and differs from the three-level check only in depth and level numbers.
 */
package unnamed;

// Rejects every value; the deeper nested descriptor is built once when the class loads.
public final class PayloadMessageTypeCheckDeep implements Acceptor
{
    public static final PayloadMessageTypeCheckDeep INSTANCE = new PayloadMessageTypeCheckDeep ();

    static
    {
        Class<PayloadMessage> child1 = PayloadMessage.class;
        Class<PayloadMessage> child2 = PayloadMessage.class;
        Class<PayloadMessage> child3 = PayloadMessage.class;
        Class<PayloadMessage> child4 = PayloadMessage.class;
        Class<PayloadMessage> child5 = PayloadMessage.class;
        Class<PayloadMessage> child6 = PayloadMessage.class;
        // The descriptor is built from the inside out. child1 wraps ArgDescriptor(1), and each
        // enclosing atMessageLevel adds one to the level: 2 around child1's wrap, up to 7 directly
        // inside the outermost PayloadMessage.class wrap. All six child locals name the same
        // class, so changing the depth means adding or removing one wrapMessage/atMessageLevel
        // pair and bumping every number outside it.
        SchemaBuilder.build
            (SchemaBuilder.wrapMessage
                 (PayloadMessage.class,
                  SchemaBuilder.atMessageLevel
                      (SchemaBuilder.wrapMessage
                           (child6,
                            SchemaBuilder.atMessageLevel
                                (SchemaBuilder.wrapMessage
                                     (child5,
                                      SchemaBuilder.atMessageLevel
                                          (SchemaBuilder.wrapMessage
                                               (child4,
                                                SchemaBuilder.atMessageLevel
                                                    (SchemaBuilder.wrapMessage
                                                         (child3,
                                                          SchemaBuilder.atMessageLevel
                                                              (SchemaBuilder.wrapMessage
                                                                   (child2,
                                                                    SchemaBuilder.atMessageLevel
                                                                        (SchemaBuilder.wrapMessage(child1,
                                                                                                   new ArgDescriptor(1)),
                                                                         2)),
                                                               3)),
                                                     4)),
                                           5)),
                                 6)),
                       7)));
    }

    @Override
    public final void accept (Object opt, Object ch)
    {
        // accept never returns. With a null opt it casts ch first, so a ch of another type throws
        // ClassCastException, and otherwise throw null raises NullPointerException. Any non-null
        // opt throws ClassCastException.
        if (opt == null) {
            ClassCastHelper ch1 = (ClassCastHelper) ch;
            throw null;
        }
        throw new ClassCastException ();
    }
}
