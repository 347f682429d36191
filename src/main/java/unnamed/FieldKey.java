/*
 * The key of an extension field in a FieldSet.
 */
package unnamed;

public interface FieldKey {
}
