/*
 * Four model kinds whose ordinals follow declaration order.
 */
package unnamed;

public enum ModelKind {
    DICTIONARY,
    DRAFT,
    BASE,
    ENHANCED;
}
