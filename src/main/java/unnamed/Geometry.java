/*
 * Turns a recognizer's rotated box (Locale2) into its four corner points, and corner points into
 * the axis-aligned Rect around them (as RectUtils does for a Value).
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Arrays;
import java.util.List;

public abstract class Geometry {
    // Corners in order from the box's origin, along its width, then its height; the angle turns
    // the box around its origin, in degrees.
    public static List toPoints(Locale2 box) {
        double sin = Math.sin(Math.toRadians(box.angle));
        double cos = Math.cos(Math.toRadians(box.angle));
        Point[] corners = new Point[4];
        corners[0] = new Point(box.left, box.top);
        corners[1] = new Point((int) (box.left + box.width * cos), (int) (box.top + box.width * sin));
        corners[2] = new Point((int) (corners[1].x - box.height * sin), (int) (corners[1].y + box.height * cos));
        corners[3] = new Point(corners[0].x + corners[2].x - corners[1].x, corners[0].y + corners[2].y - corners[1].y);
        return Arrays.asList(corners);
    }

    public static Rect toRect(List points) {
        return RectUtils.boundingRect(points, null);
    }
}
