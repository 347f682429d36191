/*
 * Acceptor whose accept never returns normally. Its static initializer runs once, on first class
 * use, and passes ErrorDetails through SchemaBuilder five wrap levels deep.
 */
package unnamed;

// Rejects every value; the nested descriptor is built once when the class loads.
public final class ErrorDetailsTypeCheck implements Acceptor
{
    public static final ErrorDetailsTypeCheck INSTANCE = new ErrorDetailsTypeCheck ();

    static
    {
        Class<ErrorDetails> child1 = ErrorDetails.class;
        Class<ErrorDetails> child2 = ErrorDetails.class;
        Class<ErrorDetails> child3 = ErrorDetails.class;
        Class<ErrorDetails> child4 = ErrorDetails.class;
        // The descriptor is built from the inside out. The innermost wrap gets ConstantFactory(1),
        // and each enclosing atLevel call numbers its level from 2 up to 5. All four child locals
        // name the same class, so changing the depth means adding or removing one wrap/atLevel
        // pair and renumbering every level outside it.
        SchemaBuilder.build
            (SchemaBuilder.wrap
                 (ErrorDetails.class,
                  SchemaBuilder.atLevel
                      (SchemaBuilder.wrap
                           (child4,
                            SchemaBuilder.atLevel
                                (SchemaBuilder.wrap
                                     (child3,
                                      SchemaBuilder.atLevel
                                          (SchemaBuilder.wrap
                                               (child2,
                                                SchemaBuilder.atLevel
                                                    (SchemaBuilder.wrap(child1, new ConstantFactory(1)),
                                                     2)),
                                           3)),
                                 4)),
                       5)));
    }

    @Override
    public final void accept (Object opt, Object ch)
    {
        // With a null opt, ch is cast first, so a ch of another type fails with
        // ClassCastException; otherwise throw null raises NullPointerException.
        if (opt == null) {
            ClassCastHelper ch1 = (ClassCastHelper) ch;
            throw null;
        }
        throw new ClassCastException ();
    }
}
