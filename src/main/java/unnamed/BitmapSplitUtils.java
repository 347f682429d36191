/*
 * Splits a text box of a screenshot into columns at vertical gaps. A pixel counts as ink when
 * its brightness differs from the box's background (the median brightness) by more than 48; a
 * column of pixels is empty when it holds no ink. splitIntoColumns cuts the box at every run of
 * empty columns at least gapFactor times the box height wide and returns the parts with ink (the
 * box itself when there is no such gap); findSeparatorX gives the middle of the widest low-ink
 * run in the middle of a box, below a top inset.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BitmapSplitUtils {
    private static final int INK_DIFFERENCE = 48;

    private BitmapSplitUtils() {
    }

    private static int brightness(int color) {
        return (((color >> 16) & 255) * 299 + ((color >> 8) & 255) * 587 + (color & 255) * 114) / 1000;
    }

    /** Ink pixels per column of box, rows from top. */
    private static int[] inkProfile(Bitmap bitmap, Rect box, int top) {
        int width = box.width();
        int height = box.bottom - top;
        int[] profile = new int[Math.max(0, width)];
        if (width <= 0 || height <= 0) {
            return profile;
        }
        int[] row = new int[width];
        int rowStep = Math.max(1, height / 64);
        int[] samples = new int[((height + rowStep - 1) / rowStep) * ((width + 3) / 4)];
        int count = 0;
        for (int y = top; y < box.bottom; y += rowStep) {
            bitmap.getPixels(row, 0, width, box.left, y, width, 1);
            for (int x = 0; x < width; x += 4) {
                if (count < samples.length) {
                    samples[count++] = brightness(row[x]);
                }
            }
        }
        Arrays.sort(samples, 0, count);
        int background = count > 0 ? samples[count / 2] : 255;
        for (int y = top; y < box.bottom; y += rowStep) {
            bitmap.getPixels(row, 0, width, box.left, y, width, 1);
            for (int x = 0; x < width; x++) {
                if (Math.abs(brightness(row[x]) - background) > INK_DIFFERENCE) {
                    profile[x]++;
                }
            }
        }
        return profile;
    }

    private static Rect clip(Bitmap bitmap, Rect rect) {
        Rect box = new Rect(rect);
        if (!box.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return null;
        }
        return box;
    }

    public static List<Rect> splitIntoColumns(Bitmap bitmap, Rect rect, float gapFactor) {
        ArrayList<Rect> columns = new ArrayList<>();
        Rect box = clip(bitmap, rect);
        if (box == null || box.width() < 2) {
            columns.add(new Rect(rect));
            return columns;
        }
        int[] profile = inkProfile(bitmap, box, box.top);
        int minGap = Math.max(1, Math.round(gapFactor * box.height()));
        int start = -1;
        int gap = 0;
        for (int x = 0; x <= profile.length; x++) {
            boolean ink = x < profile.length && profile[x] > 0;
            if (ink) {
                if (start < 0) {
                    start = x;
                } else if (gap >= minGap) {
                    columns.add(new Rect(box.left + start, box.top, box.left + x - gap, box.bottom));
                    start = x;
                }
                gap = 0;
            } else {
                gap++;
            }
            if (x == profile.length && start >= 0) {
                columns.add(new Rect(box.left + start, box.top, box.left + x - gap + 1, box.bottom));
            }
        }
        if (columns.size() < 2) {
            columns.clear();
            columns.add(new Rect(rect));
        }
        return columns;
    }

    public static int findSeparatorX(Bitmap bitmap, Rect rect, int topInset) {
        Rect box = clip(bitmap, rect);
        if (box == null) {
            return rect.centerX();
        }
        int top = Math.min(box.bottom - 1, box.top + Math.max(0, topInset));
        int[] profile = inkProfile(bitmap, box, top);
        if (profile.length < 3) {
            return box.centerX();
        }
        // Only the middle 60 % is searched, so a margin is never taken for the gap.
        int from = profile.length / 5;
        int to = profile.length - profile.length / 5;
        int least = Integer.MAX_VALUE;
        for (int x = from; x < to; x++) {
            least = Math.min(least, profile[x]);
        }
        int bestStart = from;
        int bestLength = 0;
        int runStart = -1;
        for (int x = from; x <= to; x++) {
            boolean low = x < to && profile[x] == least;
            if (low && runStart < 0) {
                runStart = x;
            } else if (!low && runStart >= 0) {
                if (x - runStart > bestLength) {
                    bestLength = x - runStart;
                    bestStart = runStart;
                }
                runStart = -1;
            }
        }
        return box.left + bestStart + bestLength / 2;
    }
}
