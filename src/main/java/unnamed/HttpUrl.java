/*
 * The URL of an HTTP request.
 */
package unnamed;

public interface HttpUrl {
}
