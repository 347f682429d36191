/*
 * Holds auto-size settings for one TextView, starting at type 0, sizes of -1 and no presets, and
 * normalises preset size lists. The constructor creates a version-specific helper split at API 29.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Internal helper that manages textual auto-sizing.
 */
public final class AutoSizeHelper {

    public final TextView textView;

    public final Context context;

    public int autoSizeType = 0;

    public float minTextSize = -1f;

    public float maxTextSize = -1f;

    public float stepSize = -1f;

    public int[] presetSizes = new int[0];

    public boolean autoSizeEnabled = false;

    public AutoSizeHelper(TextView textView) {
        this.textView = textView;
        this.context = this.textView.getContext();
        if (Build.VERSION.SDK_INT >= 29) {
            new AutoSizeApi29();
        } else {
            new AutoSizeLegacy();
        }
    }

    /**
     * Example: {12, 0, 8, 12} sorts to {0, 8, 12, 12}, keeps 8 and 12, and returns a new array {8,
     * 12}.
     */
    public static int[] sanitizeSizes(int[] sizes) {
        int length = sizes.length;
        if (length != 0) {
            // Sorting changes the caller's array and keeps sizeList ascending, which binarySearch
            // needs in order to detect duplicates.
            Arrays.sort(sizes);
            ArrayList<Integer> sizeList = new ArrayList<>();
            int index = 0;

            for (int i = 0; i < length; i++) {
                int size = sizes[i];
                if (size > 0 && Collections.binarySearch(sizeList, Integer.valueOf(size)) < 0) {
                    sizeList.add(Integer.valueOf(size));
                }
            }

            // If nothing was dropped, the caller's array, now sorted, is returned itself; an empty
            // array is also returned as is.
            if (length != sizeList.size()) {
                int size = sizeList.size();
                int[] result = new int[size];

                for (; index < size; index++) {
                    result[index] = sizeList.get(index);
                }

                return result;
            }
        }

        return sizes;
    }


}
