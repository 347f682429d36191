/*
 * The message type of a field of ConfigMessage (a key in its schema); the code reads none of its
 * fields.
 */
package unnamed;

public final class ConfigEntryMessage {
}
