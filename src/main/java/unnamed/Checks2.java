/*
 * Static null check; checkNotNull throws nothing itself, so any exit on null comes from
 * Check.fail.
 */
package unnamed;

/**
 * Static convenience methods for argument checks.
 */
public abstract class Checks2 {
  /** Calls {@link Check#fail} with the given message when {@code obj} is null. */
  public static void checkNotNull(Object obj, String message) {
    if (obj != null) {
      return;
    } else {
      Check.fail(message);
    }
  }
}
