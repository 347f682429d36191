/*
 * A row of equal segments of which one is selected (ThemedViewFactory.createSegmentedControl builds
 * and colours them). pick returns the Russian or the English text by the app's UI language.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

public final class LanguagePicker extends LinearLayout {
    // Index of the selected segment, -1 while none is.
    public int selectedIndex = -1;

    public LanguagePicker(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public Object pick(String ru, String en) {
        return UiLanguageHelper.pickByUiLanguage(getContext(), ru, en);
    }
}
