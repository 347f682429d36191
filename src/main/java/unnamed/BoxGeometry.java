/*
 * Corner points of a rotated box and the upright rectangle around points.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public final class BoxGeometry {
    // The four corners clockwise from the top-left one, the box turned by its angle around it.
    public static List toCornerPoints(BoundingBoxParcel box) {
        double radians = Math.toRadians(box.angle);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        int[][] offsets = {{0, 0}, {box.width, 0}, {box.width, box.height}, {0, box.height}};
        List points = new ArrayList(4);
        for (int[] offset : offsets) {
            int x = (int) Math.round(box.left + offset[0] * cos - offset[1] * sin);
            int y = (int) Math.round(box.top + offset[0] * sin + offset[1] * cos);
            points.add(new Point(x, y));
        }
        return points;
    }

    public static Rect toBoundingRect(List points) {
        return TextElement.boundsOf(points);
    }
}
