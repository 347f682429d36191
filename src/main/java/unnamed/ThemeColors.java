/*
 * The theme palette and widget helpers under the names some screens use. ThemedViewFactory extends
 * it, so a factory can be passed wherever ThemeColors is expected; a ThemeColors made on its own
 * builds its widgets through a ThemedViewFactory for the same context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class ThemeColors {
    public final int primaryText;
    public final int secondaryText;
    public final int errorColor;
    // Green for success and for "fine" marks, amber for warnings (the factory's hint and error colours).
    public final int successColor;
    public final int okColor;
    public final int warnColor;
    private final Context themeContext;
    private ThemedViewFactory factory;

    public ThemeColors(Context context) {
        this.themeContext = context;
        boolean dark = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        primaryText = dark ? 0xFFF2F2F5 : 0xFF141418;
        secondaryText = dark ? 0xFFB8BBC2 : 0xFF545860;
        errorColor = dark ? 0xFFFDD663 : 0xFFC46200;
        successColor = dark ? 0xFF81C995 : 0xFF188038;
        okColor = successColor;
        warnColor = errorColor;
    }

    private ThemedViewFactory factory() {
        if (this instanceof ThemedViewFactory) {
            return (ThemedViewFactory) this;
        }
        if (factory == null) {
            factory = new ThemedViewFactory(themeContext);
        }
        return factory;
    }

    public int dp(float dp) {
        return (int) (dp * themeContext.getResources().getDisplayMetrics().density);
    }

    public static TextView createLabel(ThemeColors colors, CharSequence text, float sp, int color, int defaults) {
        return ThemedViewFactory.createLabel(colors.factory(), text, sp, color, defaults);
    }

    public void apply(Activity activity) {
        factory().applySystemBars(activity);
    }

    public ContentLayout contentLayout() {
        return factory().createBoundedContainer();
    }

    public LinearLayout row() {
        return factory().createHorizontalLayout();
    }

    public LinearLayout newCard() {
        return factory().createCard();
    }

    public TextView sectionTitle(String text) {
        return factory().createSectionTitle(text);
    }

    public TextView title(CharSequence text, float sp, int color, boolean bold) {
        return factory().createText(text, sp, color, bold);
    }

    public void addCard(LinearLayout layout, View card) {
        factory().addWithBottomGap(layout, card);
    }

    // The icon button with the given click listener in place of the factory's own.
    public FrameLayout iconButton(int drawableId, View.OnClickListener listener, String description) {
        FrameLayout button = factory().createIconButton(drawableId, null, description);
        button.setOnClickListener(listener);
        return button;
    }

    public Switch toggle(CharSequence label, boolean checked, ActionFunction callback) {
        return factory().createSwitchRow(label, checked, callback);
    }
}
