/*
 * The two directions a scroll can take: top down or bottom up.
 */
package unnamed;

public enum ScrollDirection {
   TOP_DOWN,
   BOTTOM_UP
}
