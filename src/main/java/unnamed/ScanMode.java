/*
 * Four-valued enumeration of scan modes; the constants carry no data or behavior.
 */
package unnamed;

public enum ScanMode {
    READ_ACCURATE,
    READING,
    CUT,
    CUTTING
}
