/*
 * Attribute sets read with obtainAttributes: colorStateListItem is an item of a colour state
 * list (color, android alpha, android lStar, then the app's alpha and lStar), in ascending id
 * order as obtainStyledAttributes needs.
 */
package unnamed;

import com.hanzap.app.R;

public final class Styleables {
    public static final int[] colorStateListItem = {android.R.attr.color, android.R.attr.alpha,
            android.R.attr.lStar, R.attr.alpha, R.attr.lStar};

    private Styleables() {
    }
}
