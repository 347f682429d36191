/*
 * The integer encoding a ResultAnnotation field asks for, in the order of NumberEncoding:
 * DEFAULT plain varint, SIGNED zigzag varint, FIXED fixed-width bytes.
 */
package unnamed;

public enum Severity {
    DEFAULT,
    SIGNED,
    FIXED
}
