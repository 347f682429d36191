/*
 * Geometry helpers for rotated rectangles. rotatedRectCorners turns a Value's origin, size and
 * angle into four corner points. boundingRect folds any point list into the smallest enclosing
 * integer Rect, optionally mapped through a Matrix. extractRotatedRect chooses which Value a
 * VoiceSelection supplies.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Arrays;
import java.util.List;

public abstract class RectUtils {
    /**
     * Tracks min and max x and y over all corners; an empty list leaves left at Integer.MAX_VALUE
     * and right at Integer.MIN_VALUE. The matrix maps the axis-aligned box, not the individual
     * points.
     */
    public static Rect boundingRect(List<Point> corners, Matrix matrix) {
        int left = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int top = Integer.MAX_VALUE;
        int bottom = Integer.MIN_VALUE;

        for (Point corner : corners) {
            left = Math.min(left, corner.x);
            right = Math.max(right, corner.x);
            top = Math.min(top, corner.y);
            bottom = Math.max(bottom, corner.y);
        }

        RectF rect = new RectF(left, top, right, bottom);
        if (matrix != null) matrix.mapRect(rect);

        Rect result = new Rect();
        rect.round(result);
        return result;
    }
    /**
     * Offline parameters take precedence over engine parameters, which take precedence over the
     * voice parameters.
     */
    public static Value extractRotatedRect(VoiceSelection voiceSelection) {
        if (voiceSelection.hasOfflineParams())
            return voiceSelection.getOfflineParams().getValue();

        if (voiceSelection.hasEngine())
            return voiceSelection.getEngineParams().getValue();

        return voiceSelection.getVoiceParams();
    }
    /**
     * With x=0, y=0, width 10, height 5 and angle 90, corner 1 is (0,10), corner 2 is (-5,10) and
     * corner 3 is (-5,0); the int casts truncate toward zero.
     */
    public static List<Point> rotatedRectCorners(Value value) {
        Point[] corners = new Point[4];

        double sinAngle = Math.sin(Math.toRadians(value.getAngle()));
        double cosAngle = Math.cos(Math.toRadians(value.getAngle()));

        corners[0] = new Point(value.getX(), value.getY());
        corners[1] = new Point(
                (int) (value.getX() + value.getWidth() * cosAngle),
                (int) (value.getY() + value.getWidth() * sinAngle)
        );
        corners[2] = new Point(
                (int) (corners[1].x - value.getHeight() * sinAngle),
                (int) (corners[1].y + value.getHeight() * cosAngle)
        );
        // Completes the parallelogram from the already truncated corners, so it inherits their
        // rounding instead of using the angle.
        corners[3] = new Point(
                corners[0].x + corners[2].x - corners[1].x,
                corners[0].y + corners[2].y - corners[1].y
        );

        return Arrays.asList(corners);
    }
}
