/*
 * A Play services / ML Kit status code (0 success) with an optional message.
 */
package unnamed;

/**
 * Pairs a numeric status code with an optional message; isSuccess checks only the code, true for
 * 0. equals is not overridden, so two codes compare equal as objects only when identical. toString
 * gives ErrorCode{15, RPC returned invalid result}, or ErrorCode{0} without a message.
 */
public final class ErrorCode {
    public static final ErrorCode SUCCESS = new ErrorCode(0);
    public static final ErrorCode RPC_RETURNED_INVALID_RESULT = new ErrorCode(15, "RPC returned invalid result");
    public static final ErrorCode RPC_RETURNED_MALFORMED_RESULT = new ErrorCode(16, "RPC returned malformed result");

    public final int code;
    public final String message;

    public ErrorCode(int code) {
        this(code, null);
    }

    public ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "ErrorCode{" + code + (message != null ? ", " + message : "") + "}";
    }
}
