/*
 * Reads a result that may be a failure: the Throwable of a FailureResult2, else null.
 */
package unnamed;

public final class Results {
    private Results() {
    }

    public static Throwable failureOf(Object result) {
        return result instanceof FailureResult2 ? ((FailureResult2) result).exception : null;
    }
}
