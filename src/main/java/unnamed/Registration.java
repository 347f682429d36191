/*
 * A listener registration of an API request, removed when the request completes.
 */
package unnamed;

public interface Registration {
}
