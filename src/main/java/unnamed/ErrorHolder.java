/*
 * An error report of the recognizer's telemetry: the error code that ErrorCodeEncoder writes as
 * its errorCode field.
 */
package unnamed;

public final class ErrorHolder {
    public final int code;

    public ErrorHolder(int code) {
        this.code = code;
    }
}
