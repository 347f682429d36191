/*
 * Callback through which a holder reports an Exception to whoever registered it.
 */
package unnamed;

public interface ErrorCallback {
    void onError(Exception exception);
}
