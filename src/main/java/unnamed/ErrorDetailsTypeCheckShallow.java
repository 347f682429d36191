/*
 * One-level form of the ErrorDetails check: the static block wraps ErrorDetails once around a
 * ConstantFactory(1) at level 2.
 */
package unnamed;

// Rejects every value; the shallow nested descriptor is built once when the class loads.
public final class ErrorDetailsTypeCheckShallow implements Acceptor
{
    public static final ErrorDetailsTypeCheckShallow INSTANCE = new ErrorDetailsTypeCheckShallow ();

    static
    {
        Class<ErrorDetails> child1 = ErrorDetails.class;
        SchemaBuilder.build
            (SchemaBuilder.wrap
                 (ErrorDetails.class,
                  SchemaBuilder.atLevel
                      (SchemaBuilder.wrap(child1, new ConstantFactory(1)), 2)));
    }

    @Override
    public final void accept (Object opt, Object ch)
    {
        // A null opt casts ch before throw null raises NullPointerException; any other opt throws
        // ClassCastException.
        if (opt == null) {
            ClassCastHelper ch1 = (ClassCastHelper) ch;
            throw null;
        }
        throw new ClassCastException ();
    }
}
