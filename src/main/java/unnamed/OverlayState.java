/*
 * Which panel the overlay shows over the screenshot: the menu or the list of complaint reasons.
 */
package unnamed;

public enum OverlayState {
    MENU,
    REASONS
}
