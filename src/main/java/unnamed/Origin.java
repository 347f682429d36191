/*
 * The origin (scheme, host and port) a proxy setting is for; compared with equals.
 */
package unnamed;

public interface Origin {
}
