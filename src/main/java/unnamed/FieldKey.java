/*
 * The key of an extension field in a FieldSet: its number and wire type.
 */
package unnamed;

public interface FieldKey {
    int getNumber();
}
