/*
 * The text auto-size strategy below API 29.
 */
package unnamed;

public class AutoSizeLegacy {
}
