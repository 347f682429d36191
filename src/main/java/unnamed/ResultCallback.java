/*
 * Callback that receives one result object through onSuccess.
 */
package unnamed;

public interface ResultCallback {
    void onSuccess(Object result);
}
