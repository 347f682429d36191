/*
 * A field step of a schema (FzSchemaBinder).
 */
package unnamed;

public interface PropertyDefinition {
}
