/*
 * Holds mutable layout extents; setBounds records a pair and updates the minimums, swapping axes
 * when reversed.
 */
package unnamed;

public final class LayoutBounds {
    public int maxX;
    public int maxY;
    public int minX;
    public int minY;
    public int pendingX;
    public int pendingY;
    public boolean reversed;
    public boolean dirty;

    public final void setBounds(int start, int top) {
        this.maxX = start;
        this.maxY = top;
        this.dirty = true;
        if (this.reversed) {
            // Integer.MIN_VALUE means leave unchanged; reversed swaps roles, e.g. setBounds(5,
            // MIN_VALUE) sets minY to 5 and keeps minX.
            if (top != Integer.MIN_VALUE) {
                this.minX = top;
            }
            if (start != Integer.MIN_VALUE) {
                this.minY = start;
                return;
            }
            return;
        }
        if (start != Integer.MIN_VALUE) {
            this.minX = start;
        }
        if (top != Integer.MIN_VALUE) {
            this.minY = top;
        }
    }
}
