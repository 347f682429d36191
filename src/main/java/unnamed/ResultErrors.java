/*
 * The error of a value that is either a result or a captured failure, null for a success; the
 * read ResultUnwrapper does, under the name these files use.
 */
package unnamed;

public final class ResultErrors {
    private ResultErrors() {
    }

    public static Throwable errorOf(Object result) {
        return ResultUnwrapper.errorOf(result);
    }
}
