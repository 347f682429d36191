/*
 * Lists three overlay actions, BUBBLE, CLOSE and NAV, carrying no data.
 */
package unnamed;

public enum OverlayAction {
    BUBBLE,
    CLOSE,
    NAV;

    OverlayAction() {
    }
}
