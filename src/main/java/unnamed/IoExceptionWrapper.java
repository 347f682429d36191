/*
 * Carries an IOException as a checked Exception. It also caches a reflective handle to
 * Throwable.addSuppressed, which callers can invoke when it exists.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Checked wrapper around an {@link IOException}. Also looks up {@link Throwable}'s
 * {@code addSuppressed} method once, leaving it null where it isn't available.
 */
public final class IoExceptionWrapper extends Exception {

  public static final Method addSuppressedMethod;

  static {
    Method method;

    try {
      Class[] arguments0 = { Throwable.class };
      method = Throwable.class.getDeclaredMethod("addSuppressed", arguments0);
    } catch (Exception ignored) {
      // Any lookup failure, such as NoSuchMethodException, leaves the handle null, so callers must
      // test it before invoking.
      method = null;
    }

    addSuppressedMethod = method;
  }

  public IOException cause;

  public IoExceptionWrapper(IOException inner) {
    super(inner);
    this.cause = inner;
  }
}
