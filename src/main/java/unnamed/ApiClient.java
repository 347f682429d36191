/*
 * A connected Play services API client (not rebuilt: the calls that need one are not made).
 */
package unnamed;

public interface ApiClient {
}
