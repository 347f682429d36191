/*
 * The record store an EncodedFileStore is built on (ServiceRegistry gives it a ReadOnlyStore).
 */
package unnamed;

public interface RecordStore {
}
