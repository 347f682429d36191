/*
 * Why loading the translate model metadata failed, as the model loader reports it.
 */
package unnamed;

public enum ErrorReason {
    METADATA_FILE_UNAVAILABLE,
    METADATA_JSON_INVALID,
    METADATA_ENTRY_NOT_FOUND,
    METADATA_HASH_NOT_FOUND
}
