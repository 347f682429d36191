/*
 * The conditions a model download waits for; the default asks for none (any network, charging or
 * not, idle or not).
 */
package unnamed;

public final class ModelDownloadOptions {
}
