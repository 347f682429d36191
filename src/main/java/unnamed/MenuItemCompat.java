/*
 * Offers static helpers that each take a MenuItem and pass the call straight to the MenuItem
 * method of the same name with the same arguments, returning its result unchanged. The class holds
 * no state, and a null item throws NullPointerException on any call.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;

/**
 * Declared abstract and given only static members, so callers use it without creating an instance.
 */
public abstract class MenuItemCompat {
    public static int getAlphabeticModifiers(MenuItem item) {
        return item.getAlphabeticModifiers();
    }

    public static CharSequence getContentDescription(MenuItem item) {
        return item.getContentDescription();
    }

    public static ColorStateList getIconTintList(MenuItem item) {
        return item.getIconTintList();
    }

    public static PorterDuff.Mode getIconTintMode(MenuItem item) {
        return item.getIconTintMode();
    }

    public static int getNumericModifiers(MenuItem item) {
        return item.getNumericModifiers();
    }

    public static CharSequence getTooltipText(MenuItem item) {
        return item.getTooltipText();
    }

    /**
     * The setters return whatever the item returns, which lets further calls be chained on that
     * result.
     */
    public static MenuItem setAlphabeticShortcut(MenuItem item, char alphaChar, int alphaModifiers) {
        return item.setAlphabeticShortcut(alphaChar, alphaModifiers);
    }

    public static MenuItem setContentDescription(MenuItem item, CharSequence contentDescription) {
        return item.setContentDescription(contentDescription);
    }

    public static MenuItem setIconTintList(MenuItem item, ColorStateList iconTintList) {
        return item.setIconTintList(iconTintList);
    }

    public static MenuItem setIconTintMode(MenuItem item, PorterDuff.Mode iconTintMode) {
        return item.setIconTintMode(iconTintMode);
    }

    public static MenuItem setNumericShortcut(MenuItem item, char shortcut, int shortcutModifiers) {
        return item.setNumericShortcut(shortcut, shortcutModifiers);
    }

    /**
     * Sets both shortcut characters and both modifier masks in one call instead of through the two
     * separate setters.
     */
    public static MenuItem setShortcut(MenuItem item, char shortcutAlphabeticChar, char shortcutNumericChar, int alphabeticModifiers, int numericModifiers) {
        return item.setShortcut(shortcutAlphabeticChar, shortcutNumericChar, alphabeticModifiers, numericModifiers);
    }

    public static MenuItem setTooltipText(MenuItem item, CharSequence tooltipText) {
        return item.setTooltipText(tooltipText);
    }
}
