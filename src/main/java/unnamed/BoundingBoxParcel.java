/*
 * A rotated text box as the recognizer reports it: left, top, width, height and the rotation angle
 * in degrees around the top-left corner.
 */
package unnamed;

public final class BoundingBoxParcel {
    public final int left;
    public final int top;
    public final int width;
    public final int height;
    public final float angle;

    public BoundingBoxParcel(int left, int top, int width, int height, float angle) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.angle = angle;
    }
}
