/*
 * Where a store reports what it does (EncodedFileStore's logger; Dispatcher.logger).
 */
package unnamed;

public interface StoreLogger {
}
