/*
 * The outcome of choosing between a module's local and remote copy: the version each lookup
 * found (0 for none) and the choice made, -1 for the local copy, 1 for the remote one and 0 for
 * neither. AppComponents.select names the two versions fallback and primary, TypedFactory
 * localResult and remoteResult. failureOf reads the error out of a captured result.
 */
package unnamed;

public final class Result {
    public int localResult;
    public int remoteResult;
    public int primary;
    public int fallback;
    public int choice;

    // The throwable of a captured failure, or null for a successful value.
    public static Throwable failureOf(Object result) {
        return ResultUnwrapper.exceptionOrNull(result);
    }
}
