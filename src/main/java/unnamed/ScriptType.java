/*
 * The scripts an on-device text recognizer reads.
 */
package unnamed;

public enum ScriptType {
    LATIN,
    LATIN_AND_CHINESE
}
