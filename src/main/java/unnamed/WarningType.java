/*
 * Why the overlay warns about a translation: its numbers differ from the source, or the currency
 * may be wrong.
 */
package unnamed;

public enum WarningType {
    NUMBER,
    CURRENCY
}
