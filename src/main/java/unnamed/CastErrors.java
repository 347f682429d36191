/*
 * Fails a cast to a collection type that the value does not allow, such as a read-only map used as
 * a mutable one.
 */
package unnamed;

public final class CastErrors {
    private CastErrors() {
    }

    public static void throwCastError(Object value, String typeName) {
        throw new ClassCastException((value == null ? "null" : value.getClass().getName())
                + " cannot be cast to " + typeName);
    }
}
