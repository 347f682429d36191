/*
 * The text auto-size strategy from API 29 on.
 */
package unnamed;

public final class AutoSizeApi29 extends AutoSizeLegacy {
}
