/*
 * An indexed field step of a schema (CuSchemaBinder).
 */
package unnamed;

public interface MultiValueField {
}
