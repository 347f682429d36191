/*
 * Decides whether a flag value is allowed.
 */
package unnamed;

public interface ValueVerifier {
    boolean allowsFlag(int flag);
}
