/*
 * Reads the error out of a value that is either a result or a captured failure (runCatching
 * style): the failure's throwable, or null for a successful value. The callers name the same read
 * in several ways, so each name is kept.
 */
package unnamed;

public final class ResultUnwrapper {
    private ResultUnwrapper() {
    }

    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof FailureResult2) {
            return ((FailureResult2) result).exception;
        }
        if (result instanceof ErrorResult) {
            return ((ErrorResult) result).exception;
        }
        return null;
    }

    public static Throwable exceptionOf(Object result) {
        return exceptionOrNull(result);
    }

    public static Throwable getError(Object result) {
        return exceptionOrNull(result);
    }

    public static Throwable errorOf(Object result) {
        return exceptionOrNull(result);
    }

    public static Throwable unwrap(Object result) {
        return exceptionOrNull(result);
    }

    public static Throwable unwrapError(Object result) {
        return exceptionOrNull(result);
    }

    public static Throwable extractError(Object result) {
        return exceptionOrNull(result);
    }
}
