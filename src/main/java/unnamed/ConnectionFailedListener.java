/*
 * Told when a Play services client could not connect, with the error.
 */
package unnamed;

public interface ConnectionFailedListener {
    void onConnectionFailed(ErrorCode result);
}
