/*
 * The configuration component that ServiceRegistry hands to an EncodedFileStore as its logger.
 */
package unnamed;

public interface ConfigSource extends StoreLogger {
}
