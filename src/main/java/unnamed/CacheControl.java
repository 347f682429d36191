/*
 * The cache directives of an HTTP request.
 */
package unnamed;

public interface CacheControl {
}
