/*
 * Asks the installation service for a fresh auth token; answers whether one was stored.
 */
package unnamed;

public interface TokenRefresher {
    boolean generateAuthToken();
}
