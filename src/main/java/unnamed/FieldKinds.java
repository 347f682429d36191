/*
 * The enum-value checks that message schemas name beside an enum field (their info strings are
 * hidden, so only the names are known).
 */
package unnamed;

public enum FieldKinds {
    TYPE_0,
    TYPE_1,
    INT,
    STRING,
    FIELD_VERIFIER
}
